/*
 * Drives the assessment statistics screen end to end. Four orders for the signed-in driver
 * 13800000003 are put into the stub server's store, the screen is reached from MineActivity by a
 * tap, and its labels are read once the week's figures arrive. A tap on the left arrow then asks
 * for the previous week, which holds none of these orders. The finally block removes every order
 * whose uuid starts with stat-test-, so later tests find the store as it was.
 */
package dranonor.travel.driver.module.main.mine.statistical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.mine.MineActivity;

/** Performance for this week and the week before. */
public class AssessmentStatisticalActivityTest extends PhoneTest {

    private static String text(AssessmentStatisticalActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Every order belongs to driver d0003 and is stamped with the current time, which puts it in
     * the current week.
     */
    private static void order(String uuid, int mainStatus) {
        JSONObject o = new JSONObject();
        o.put("uuid", uuid);
        o.put("driverUuid", "d0003");
        o.put("mainStatus", mainStatus);
        o.put("createTime", System.currentTimeMillis());
        server.store.orders.add(o);
    }

    @Test
    public void weekCountsCompletedAndUnfinishedOrders() throws Exception {
        // this week: one done, two cancelled, one under way
        order("stat-test-1", 40);
        order("stat-test-2", 90);
        order("stat-test-3", 90);
        order("stat-test-4", 20);
        try {
            Phone.agreedAndSignedIn("13800000003");
            MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
            mine.findViewById(R.id.rl_assess_statistical).performClick();
            AssessmentStatisticalActivity stats = Phone.nextScreen(AssessmentStatisticalActivity.class);
            // Waits for any text at all, since the label is empty until the first reply lands.
            Phone.waitUntil("the week's statistics", () -> text(stats, R.id.tv_order_count).length() > 0, 10000);
            // The rate is completed over taken: 1 of 4 orders gives 25%. The three not completed
            // are the two cancelled orders and the one under way.
            assertEquals("接单数4单，成单率25%", text(stats, R.id.tv_order_count));
            assertEquals("完成订单： 1单", text(stats, R.id.tv_finish_order));
            assertEquals("未完成订单： 3单", text(stats, R.id.tv_unfinish_order));

            // the week before has none
            Thread.sleep(1000);
            stats.findViewById(R.id.rl_left).performClick();
            // Waits on the label's prefix rather than on any text, since the label still holds
            // this week's figures until the new reply lands.
            Phone.waitUntil("last week's statistics", () -> text(stats, R.id.tv_order_count).startsWith("接单数0单"), 10000);
            assertEquals("完成订单： 0单", text(stats, R.id.tv_finish_order));
        } finally {
            // Matching on the uuid prefix leaves the store's own orders in place.
            server.store.orders.removeIf(o -> o.getString("uuid").startsWith("stat-test-"));
        }
    }
}
