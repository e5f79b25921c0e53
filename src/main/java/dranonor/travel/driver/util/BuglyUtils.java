/*
 * Configures the upgrade notice's icons and allowed screens in Bugly's static settings, then
 * starts Bugly crash reporting and upgrade checks.
 */
package dranonor.travel.driver.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * Bugly 崩溃统计与升级（这里是不上报的替身，见 stubs）。
 */
public class BuglyUtils {

    private BuglyUtils() {
    }

    /**
     * Sets the upgrade notice's icon and the screen it may show on, then starts Bugly. Called
     * again after consent; the second call changes nothing.
     */
    public static void init(Context context, String appId, int iconRes, Class<? extends Activity> upgradeActivity) {
        Beta.largeIconId = iconRes;
        Beta.smallIconId = iconRes;
        // The contains check keeps a repeated init from adding the same screen twice to the shared
        // static list.
        if (!Beta.canShowUpgradeActs.contains(upgradeActivity)) {
            Beta.canShowUpgradeActs.add(upgradeActivity);
        }
        // The application context is always passed, whatever context the caller supplied.
        Bugly.init(context.getApplicationContext(), appId, false);
    }
}
