/*
 * Checks two dialogs on the home page. The first warns of a booked order that starts soon; the
 * second shows a notice sent over the push channel. The test creates an appointment order that
 * departs in ten minutes and assigns it to d0001 with fixed status values. It launches the main
 * screen, confirms the warning and expects that order's detail. It then moves the main looper
 * forward one heartbeat interval so the socket service can connect, waits for the channel, pushes
 * message 20204 and expects a dialog that carries its alert text. finally sets the order's
 * mainStatus to 90, because the order stays in the shared store.
 */
package dranonor.travel.driver.module.main.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.detail.OrderDetailActivity;
import dranonor.travel.driver.socket.SocketService;

/** The home page warns of a booked order about to start, and shows the dispatch server's notice. */
public class HomeAlertsTest extends PhoneTest {

    private static boolean titled(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Matches only a SweetAlertDialog that is still showing, so a dismissed dialog with the
        // same title doesn't end a wait.
        return d instanceof SweetAlertDialog && d.isShowing() && title.equals(((SweetAlertDialog) d).getTitleText());
    }

    @Test
    public void upcomingBookedOrderAlertOpensTheOrderAndDispatchNoticeIsShown() {
        JSONObject driver = server.store.driverByPhone("13800000001");
        Map<String, String> p = new HashMap<>();
        p.put("type", "appointment");
        // 10 × 60,000 ms = 600,000 ms, so departure is ten minutes after now.
        p.put("departTime", String.valueOf(System.currentTimeMillis() + 10 * 60000L));
        JSONObject order = server.store.createOrder(driver, p);
        order.put("driverUuid", "d0001");
        order.put("mainStatus", 20);
        order.put("subStatus", 20100);
        try {
            Phone.agreedAndSignedIn("13800000001");
            MainActivity main = Phone.launch(MainActivity.class);
            Phone.waitUntil("the upcoming-order alert", () -> titled("您有订单即将开始，请做好接驾准备"), 10000);
            // Drains the intents the app started on its own, so the next started screen is the one
            // the confirm button opens.
            while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
                // prompts the app raised on its own start
            }
            ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            Phone.waitUntil("the order", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 10000);
            OrderDetailActivity begin = Phone.nextScreen(OrderDetailActivity.class);
            // The detail screen must be for the created order, passed by uuid under ORDER_UUID.
            assertEquals(order.getString("uuid"), begin.getIntent().getStringExtra("ORDER_UUID"));

            // Moves the looper clock forward by one heartbeat, so the service's scheduled work
            // runs without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.getInstance().getHeartbeatInterval()));
            waitForPushChannel();
            // The push goes to d0001 with the dispatch code, and its alert becomes the dialog's
            // content.
            server.push.push("d0001", 20204, "{\"pushUuid\":\"dn1\",\"alert\":\"您已到达调度区域\",\"data\":{}}");
            Phone.waitUntil("the dispatch notice", () -> titled("完成调度"), 10000);
            assertEquals("您已到达调度区域", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        } finally {
            order.put("mainStatus", 90);
        }
    }
}
