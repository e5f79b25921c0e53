/*
 * Checks MineActivity's profile against the server's record for 13800000001. The first test waits
 * until the name and order count appear. It then compares plate, times, count and score, and opens
 * the settings screen. The second test tries a short plate and an empty one, each with a new
 * sign-in and a new activity, and puts the full plate back in finally.
 */
package dranonor.travel.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.setting.SettingActivity;

/** The profile summary and its rows. */
public class MineActivityTest extends PhoneTest {

    private static String text(MineActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsDriverPlateCountsAndScoreAndRowsOpenScreens() {
        Phone.agreedAndSignedIn("13800000001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The order count can fill in after the name, so both are awaited.
        Phone.waitUntil("the profile", () -> text(mine, R.id.tv_driver_name).contains("张师傅")
                && !text(mine, R.id.tv_order_num).isEmpty(), 10000);
        // The plate is shown as its first two characters, three spaces, then the rest: 京A12345
        // becomes 京A   12345.
        assertEquals("京A   12345", text(mine, R.id.tv_licence_plate));
        assertEquals("120", text(mine, R.id.tv_order_time));
        // the seeded count plus the trips finished on the stand-in
        long done = server.store.ordersOf("d0001").stream().filter(o -> o.getIntValue("mainStatus") == 40).count();
        // The count is the seeded 356 plus finished trips: with 2 orders at mainStatus 40 the
        // screen shows 358.
        assertEquals(String.valueOf(356 + done), text(mine, R.id.tv_order_num));
        assertEquals("4.9", text(mine, R.id.tv_score));
        // rl_have_score must be visible when the driver has a score.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_have_score).getVisibility());
        mine.findViewById(R.id.rl_setting).performClick();
        Phone.nextScreen(SettingActivity.class);
    }

    @Test
    public void shortOrMissingPlatesAreShownSafely() {
        com.alibaba.fastjson.JSONObject driver = server.store.driverByPhone("13800000001");
        try {
            // Each pair is a plate and its expected text: 京A keeps its two characters plus three
            // padding spaces, and null means the plate view is hidden.
            String[][] cases = {{"京A", "京A   "}, {"", null}};
            for (String[] c : cases) {
                driver.put("vehicleNo", c[0]);
                // Both fields are set, so the test doesn't depend on which one the profile reads.
                driver.put("plateNum", c[0]);
                // Signing in again for each case reloads the profile with the new plate.
                Phone.agreedAndSignedIn("13800000001");
                MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
                Phone.waitUntil("the profile", () -> text(mine, R.id.tv_driver_name).contains("张师傅"), 10000);
                if (c[1] == null) {
                    assertEquals(View.GONE, mine.findViewById(R.id.tv_licence_plate).getVisibility());
                } else {
                    assertEquals(c[1], text(mine, R.id.tv_licence_plate));
                }
            }
        } finally {
            // Restores the plate the first test expects.
            driver.put("vehicleNo", "京A12345");
            driver.put("plateNum", "京A12345");
        }
    }
}
