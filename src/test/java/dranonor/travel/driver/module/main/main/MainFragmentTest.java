/*
 * Checks the home fragment of the main screen. It covers the day's order count and income, the
 * trip tile, a waiting order's row, and a pushed message in the feed. home finds MainFragment's
 * view among the activity's fragments and returns null until that view exists, which the tests
 * wait on. The first test counts d0001's orders created since midnight before it adds an order and
 * launches, so the expected figure is fixed first. feedItem searches the feed's laid-out rows for
 * a text, so the second test can wait for a pushed message to appear and, once opened, to leave.
 */
package dranonor.travel.driver.module.main.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.module.order.list.OrderListActivity;

/** The home dashboard shows the day's figures from the backend, and its tiles and waiting orders open their screens. */
public class MainFragmentTest extends PhoneTest {

    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment without a view isn't ready yet, so it is skipped and the caller keeps
            // waiting.
            if (f instanceof MainFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsTodaysOrdersAndOpensTheOrderList() {
        Phone.agreedAndSignedIn("13800000001");
        // Integer division cuts the time down to the start of the current UTC day: at 90,000,000
        // ms it gives 86,400,000.
        long midnight = System.currentTimeMillis() / 86400000L * 86400000L;
        int today = 0;
        for (JSONObject o : server.store.ordersOf("d0001")) {
            // Orders created at or after that instant count as today's.
            if (o.getLongValue("createTime") >= midnight) {
                today++;
            }
        }
        String expected = String.valueOf(today);
        // Created with no parameters; it is expected to be the first row of the waiting list
        // opened below.
        JSONObject waiting = server.store.createOrder(server.store.driverByPhone("13800000001"), new HashMap<>());
        MainActivity main = Phone.launch(MainActivity.class);
        Phone.waitUntil("the home page", () -> home(main) != null, 5000);
        View page = home(main);
        TextView count = page.findViewById(R.id.tv_order_num);
        // Waits until the count equals the expected figure and the income text is no longer empty.
        Phone.waitUntil("the day's figures", () -> expected.contentEquals(count.getText())
                && ((TextView) page.findViewById(R.id.tv_order_money)).getText().length() > 0, 10000);
        // Drains prompts the app started on its own, so the tile's intent is the next one.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // prompts the app raised on its own start
        }
        page.findViewById(R.id.ll_trip).performClick();
        Phone.nextScreen(OrderListActivity.class);

        // The waiting order on the home page opens its detail.
        RecyclerView orders = page.findViewById(R.id.rv_order);
        // Both conditions must hold: the list is visible and has at least one row bound.
        Phone.waitUntil("the waiting order", () -> orders.isShown() && orders.getChildCount() > 0, 10000);
        orders.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Phone.waitUntil("its detail", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
        OrderDetailActivity detail = Phone.nextScreen(OrderDetailActivity.class);
        // The opened detail must be for the order created above.
        assertEquals(waiting.getString("uuid"), detail.getIntent().getStringExtra("ORDER_UUID"));
    }

    private static View feedItem(View page, String content) {
        android.support.v7.widget.RecyclerView feed = page.findViewById(R.id.recycler_view);
        // Only rows currently laid out are searched, so the message must be on screen to be found;
        // returns null when none matches.
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView text = feed.getChildAt(i).findViewById(R.id.tv_content);
            if (text != null && content.contentEquals(text.getText())) {
                return feed.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void pushedMessageJoinsTheFeedAndLeavesItOnceOpened() {
        Phone.agreedAndSignedIn("13800000001");
        MainActivity main = Phone.launch(MainActivity.class);
        Phone.waitUntil("the home page", () -> home(main) != null, 5000);
        View page = home(main);
        Phone.waitUntil("the push service", () -> dranonor.travel.driver.socket.SocketService.getInstance() != null, 5000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(
                dranonor.travel.driver.socket.SocketService.getInstance().getHeartbeatInterval()));
        waitForPushChannel();
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // prompts the app raised on its own start
        }

        // Message 30401 goes to d0001; the nanoTime suffix gives each run a different pushUuid.
        server.push.push("d0001", 30401, "{\"pushUuid\":\"feed-" + System.nanoTime() + "\",\"title\":\"系统消息\","
                + "\"content\":\"今晚有暴雨，请注意行车安全\",\"linkUrl\":\"https://127.0.0.1/h5/safe.html\"}");
        Phone.waitUntil("the message in the feed", () -> feedItem(page, "今晚有暴雨，请注意行车安全") != null, 10000);
        // Opening the row's content layout follows the link to WebActivity.
        feedItem(page, "今晚有暴雨，请注意行车安全").findViewById(R.id.layout_content).performClick();
        Phone.nextScreen(dranonor.travel.driver.module.web.WebActivity.class);
        // After being opened, the message must leave the feed within 5,000 ms.
        Phone.waitUntil("the read message to leave the feed", () -> feedItem(page, "今晚有暴雨，请注意行车安全") == null, 5000);
    }
}
