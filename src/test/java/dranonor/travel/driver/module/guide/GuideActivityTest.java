/*
 * Checks the three-page guide: only the last page shows the start button. Pressing it opens login
 * for a new user, or main for a signed-in driver. startButton() moves the pager one page at a time
 * so each page's fragment exists, and asserts the button's visibility on every page.
 */
package dranonor.travel.driver.module.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.utils.SP;

/** Three guide pages, the last with a start button that goes to login (or main when signed in). */
public class GuideActivityTest extends PhoneTest {

    /** Swipes to the last page and returns its start button. */
    private static View startButton(GuideActivity guide) {
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Fragments are looked up by position, which relies on the fragment manager listing all
        // three pages in page order.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            // Idling lets the pager create the current page's fragment before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            GuideItemFragment item = (GuideItemFragment) guide.getSupportFragmentManager().getFragments().get(page);
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, item.getView().findViewById(R.id.tv_start).getVisibility());
        }
        return guide.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.tv_start);
    }

    @Test
    public void lastPageStartsLoginAndRemembersTheGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        startButton(guide).performClick();
        Phone.nextScreen(LoginActivity.class);
        assertTrue(guide.isFinishing());
        // Pressing start stores IS_NOT_FIRST as true in SP.
        assertTrue(SP.getInstance(Phone.app()).getBoolean("IS_NOT_FIRST"));
    }

    @Test
    public void signedInDriverGoesToMain() {
        Phone.agreedAndSignedIn("13800000001");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        startButton(guide).performClick();
        // Signed in, the same button opens main instead of login.
        Phone.nextScreen(MainActivity.class);
    }
}
