/*
 * Signs a driver in, launches the main screen, empties its queue of started screens, then taps the
 * left title button and checks that the hub shows the driver's own number and has two tabs.
 */
package dranonor.travel.driver.module.information;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.widget.dialog.custom.CustomLabelCombo;

/** The information hub, opened from the main screen's left title button. */
public class PerfectInformationActivityTest extends PhoneTest {

    @Test
    public void leftTitleButtonOpensHubWithTheDriversFile() {
        Phone.agreedAndSignedIn("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        drainStarted();
        main.findViewById(R.id.btn_title_left).performClick();
        PerfectInformationActivity hub = Phone.nextScreen(PerfectInformationActivity.class);
        CustomLabelCombo phone = hub.findViewById(R.id.clc_driver_phone);
        // The number arrives after the hub opens, so the check polls for up to 10000 ms rather
        // than reading it once.
        Phone.waitUntil("the driver's file", () -> "13800000001".equals(phone.getDisplayText()), 10000);
        assertEquals(2, ((android.support.design.widget.TabLayout) hub.findViewById(R.id.tab_layout)).getTabCount());
    }

    /** Drops what the main screen started on its own (the battery-optimisation request). */
    private static void drainStarted() {
        // Each call removes one started intent, so the loop ends with the queue empty and the
        // button's intent becomes the next one read.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
        }
    }
}
