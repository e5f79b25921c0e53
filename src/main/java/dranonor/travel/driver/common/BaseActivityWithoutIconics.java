package dranonor.travel.driver.common;

/**
 * Base of the navigation screens (trip in progress, dispatch). They host the map and navigation
 * views and take everything else from BaseActivity unchanged; the separate type marks the screens
 * whose layouts are inflated without any icon-font inflater.
 */
public class BaseActivityWithoutIconics extends BaseActivity {
}
