/*
 * Walks the main screen after a signed-in launch. It checks the two tab titles and that tapping
 * the second tab moves the pager to page 1. It then presses the left and right title buttons and
 * finally the double back press. drainStartedScreens empties the queue of started intents so that
 * Phone.nextScreen sees the intent from the button just tapped. The back-press check needs two
 * calls in a row: the first shows back_press_notice and keeps the activity, the second finishes
 * it.
 */
package dranonor.travel.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.information.PerfectInformationActivity;
import dranonor.travel.driver.module.main.mine.message.MessageActivity;

/** The main screen's tabs, its title buttons and the back-twice exit. */
public class MainActivityTest extends PhoneTest {

    /** Drops the screens the app started on its own (prompts), so the next one is the button's. */
    private static void drainStartedScreens() {
        android.content.Intent i;
        // getNextStartedActivity removes each intent as it returns it; the loop stops at null and
        // logs what it dropped.
        while ((i = shadowOf(Phone.app()).getNextStartedActivity()) != null) {
            System.out.println("started: " + i);
        }
    }

    @Test
    public void tabsTitleButtonsAndBackTwiceExit() {
        Phone.agreedAndSignedIn("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        // Waits until the fragment manager holds at least one fragment, meaning the home page is
        // attached.
        Phone.waitUntil("the home page", () -> main.getSupportFragmentManager().getFragments().size() > 0, 5000);
        drainStartedScreens();

        assertEquals("首页", ((TextView) main.stlTabs.getTabAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("工作台", ((TextView) main.stlTabs.getTabAt(1).findViewById(R.id.title)).getText().toString());
        main.stlTabs.getTabAt(1).performClick();
        assertEquals(1, main.vpgContent.getCurrentItem());

        drainStartedScreens();
        main.findViewById(R.id.btn_title_left).performClick();
        Phone.nextScreen(PerfectInformationActivity.class);
        // Runs the main looper's pending work so the first button's effects settle before the
        // second click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_title_right).performClick();
        Phone.nextScreen(MessageActivity.class);

        // Called directly rather than through a key event; the toast text is compared against the
        // app's string resource.
        main.onBackPressed();
        assertEquals(main.getString(R.string.back_press_notice), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
