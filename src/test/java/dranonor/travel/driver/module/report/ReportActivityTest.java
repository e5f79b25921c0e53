/*
 * Checks that the order-broadcast choice survives leaving the screen. A first instance selects one
 * option and finishes. A second instance must start with that option selected, and selecting the
 * other one must switch the selection.
 */
package dranonor.travel.driver.module.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;

/** The order-broadcast setting is chosen and kept for the next visit. */
public class ReportActivityTest extends PhoneTest {

    @Test
    public void choiceIsKept() {
        Phone.agreedAndSignedIn("13800000001");
        ReportActivity first = Robolectric.buildActivity(ReportActivity.class).setup().get();
        first.findViewById(R.id.tv_report_special).performClick();
        // Selecting one option clears the other, so exactly one of the two is selected.
        assertTrue(first.findViewById(R.id.tv_report_special).isSelected());
        assertFalse(first.findViewById(R.id.tv_report_all).isSelected());
        first.finish();

        // A fresh activity has no state from the first one, so the selection it shows must come
        // from the kept setting.
        ReportActivity again = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.tv_report_special).isSelected());
        again.findViewById(R.id.tv_report_all).performClick();
        assertTrue(again.findViewById(R.id.tv_report_all).isSelected());
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer take taps again
    }
}
