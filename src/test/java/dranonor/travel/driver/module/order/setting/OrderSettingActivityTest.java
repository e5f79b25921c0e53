/*
 * Checks the order-listening setting screen: choosing booked orders shows the time window, and the
 * picked start and end times are saved. Each test signs in, picks the mode by its label, then
 * presses complete and waits for the screen to finish. Finishing marks the end of the save. The
 * saved values are then read from both the test server's driver record and the local duty
 * repository. The two tests cover the booked mode with a window and the real-time mode without
 * one.
 */
package dranonor.travel.driver.module.order.setting;

import static dranonor.travel.driver.module.order.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.OrderListenerEntity;
import dranonor.travel.driver.widget.select.TimeDialog;

/** Listening to booked orders only, within a time window; saved to the server and on the phone. */
public class OrderSettingActivityTest extends PhoneTest {

    /** Opens the time picker of a field and confirms the slot at this index. */
    private static void pickTime(View field, int index) {
        // Clicking the field opens a TimeDialog; the cast fails if the latest dialog is of any
        // other kind.
        field.performClick();
        TimeDialog dialog = (TimeDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.timepicker)).setValue(index);
        // Confirming closes the dialog and writes the chosen slot into the field.
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
    }

    /**
     * Picks slots 1 and 2, then expects the saved window to run three hours from a start in the
     * future.
     */
    @Test
    public void bookedOrdersInAWindowAreSavedToServerAndPhone() {
        Phone.agreedAndSignedIn("13800000001");
        // Started by the host: nothing in the app opens this screen.
        OrderSettingActivity screen = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        // The mode is chosen by clicking the child of the switch whose text matches the label.
        withText(screen.findViewById(R.id.ss_config), "预约单").performClick();
        // Choosing booked orders shows the time window.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_tag).getVisibility());
        pickTime(screen.findViewById(R.id.sv_start), 1);
        pickTime(screen.findViewById(R.id.sv_end), 2);
        screen.findViewById(R.id.tv_complete).performClick();

        // Finishing is the sign that the save reply came back; the wait allows up to ten seconds.
        Phone.waitUntil("the save", screen::isFinishing, 10000);
        JSONObject remind = server.store.driverByPhone("13800000001").getJSONObject("remind");
        // remindType 2 is the booked-orders mode chosen above.
        assertEquals("2", remind.getString("remindType"));
        long start = Long.parseLong(remind.getString("appointTimeStart"));
        long end = Long.parseLong(remind.getString("appointTimeEnd"));
        assertTrue(start > System.currentTimeMillis());
        // Start and end are epoch milliseconds stored as strings; the two picks lie 3 × 3600000 ms
        // apart.
        assertEquals(3 * 3600000L, end - start);
        // The same setting is kept on the phone under d0001, with the same start time as the
        // server copy.
        OrderListenerEntity local = Application.getAppComponent().dutyRepository().getListenerSetting("d0001");
        assertEquals(2, local.getRemindType());
        assertEquals(Long.valueOf(start), local.getStartTime());
    }

    /**
     * The real-time mode hides the window, and the save sends type 1 with no start time.
     */
    @Test
    public void realtimeOnlyHidesTheWindowAndSavesNoTimes() {
        Phone.agreedAndSignedIn("13800000001");
        OrderSettingActivity screen = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        withText(screen.findViewById(R.id.ss_config), "实时单").performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_tag).getVisibility());
        screen.findViewById(R.id.tv_complete).performClick();

        Phone.waitUntil("the save", screen::isFinishing, 10000);
        JSONObject remind = server.store.driverByPhone("13800000001").getJSONObject("remind");
        assertEquals("1", remind.getString("remindType"));
        // No start time is stored, so no window applies in this mode.
        assertTrue(TextUtils.isEmpty(remind.getString("appointTimeStart")));
        assertEquals(1, Application.getAppComponent().dutyRepository().getListenerSetting("d0001").getRemindType());
    }
}
