/*
 * Tests offers pushed to the driver over the socket channel. onHome reaches the home screen,
 * optionally taps on duty, and idles the looper for one heartbeat so the channel can log in. It
 * then drains any screens the app raised on start. passengerOrders posts a form to the server's
 * own order-create endpoint and returns the new uuid, and the push makes the app start
 * OrderPopupActivity. The tests grab an order, accept a dispatched one, close the offer to refuse
 * it, and check that an offer reaching a driver off duty is refused without any screen.
 */
package dranonor.travel.driver.module.order.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.order.begin.OrderBeginActivity;
import dranonor.travel.driver.socket.SocketService;

/** An offer pushed to a listening driver pops up; grab or accept opens the begin screen, X refuses; off duty it goes back. */
public class OrderPopupTest extends PhoneTest {

    /** The driver on the home page, on duty, with the push channel open. */
    private static MainActivity listening() throws Exception {
        return onHome(true);
    }

    private static MainActivity onHome(boolean onDuty) throws Exception {
        MainActivity main = Phone.homeOffDuty();
        if (onDuty) {
            TextView on = main.findViewById(R.id.tv_on_duty);
            Thread.sleep(1100);
            on.performClick();
            // The button's text switching to the listening string confirms the on-duty tap took
            // effect.
            Phone.waitUntil("listening", () -> main.getString(R.string.duty_listening).contentEquals(on.getText()), 5000);
        }
        Phone.waitUntil("the socket service", () -> SocketService.getInstance() != null, 5000);
        // Idling one heartbeat interval lets the service's scheduled heartbeat run before the
        // channel is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SocketService.getInstance().getHeartbeatInterval()));
        waitForPushChannel();
        // Every queued started activity is consumed, so the next one seen is the offer popup.
        while (shadowOf(Phone.app()).getNextStartedActivity() != null) {
            // prompts the app raised on its own start
        }
        return main;
    }

    /** A passenger's order for the driver, through the stand-in's own call. */
    private static String passengerOrders() throws Exception {
        return passengerOrders("");
    }

    private static String passengerOrders(String extra) throws Exception {
        // The form goes to the server's own create endpoint on its API port; extra is appended
        // raw, so it must begin with "&".
        HttpURLConnection c = (HttpURLConnection) new URL("https://127.0.0.1:" + server.apiPort() + "/stub/order/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=13800000001" + extra).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // The new order's uuid is read from the reply's data object.
            return reply.getJSONObject("data").getString("orderUuid");
        }
    }

    private static OrderPopupActivity popup() {
        // The order is pushed to the app, which starts the popup; 15 s covers that round trip.
        Phone.waitUntil("the offer", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 15000);
        return Phone.nextScreen(OrderPopupActivity.class);
    }

    @Test
    public void grabAnOfferedOrderOpensTheBeginScreen() throws Exception {
        listening();
        String orderUuid = passengerOrders();
        OrderPopupActivity popup = popup();
        assertEquals(orderUuid, popup.getIntent().getStringExtra("ORDER_UUID"));
        TextView grab = popup.findViewById(R.id.tv_grab);
        // The button is usable only once it is enabled and its label starts with "抢单".
        Phone.waitUntil("the grab button", () -> grab.isEnabled() && grab.getText().toString().startsWith("抢单"), 8000);
        grab.performClick();
        Phone.waitUntil("the grab result", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 20000);
        Phone.nextScreen(OrderBeginActivity.class);
        assertTrue(popup.isFinishing());
        // Grabbing assigns the order to driver d0001 in the server's store.
        assertEquals("d0001", server.store.order(orderUuid).getString("driverUuid"));
        // The taken order would stay the driver's trip under way for the other tests.
        server.store.order(orderUuid).put("mainStatus", 90);
    }

    @Test
    public void closingTheOfferRefusesIt() throws Exception {
        listening();
        String orderUuid = passengerOrders();
        OrderPopupActivity popup = popup();
        popup.findViewById(R.id.img_close).performClick();
        Phone.waitUntil("the popup to close", popup::isFinishing, 5000);
        // The refusal shows either as an assigned driver or as d0001 appearing in refusedBy, and
        // the poll waits until isOpenTo turns false.
        Phone.waitUntil("the refusal", () -> !isOpenTo(orderUuid), 5000);
    }

    private static boolean isOpenTo(String orderUuid) {
        JSONObject o = server.store.order(orderUuid);
        // String.valueOf turns a missing refusedBy into "null", which does not contain d0001, so
        // an unrefused order counts as open.
        return o.getString("driverUuid") == null && !String.valueOf(o.get("refusedBy")).contains("d0001");
    }

    @Test
    public void acceptADispatchedOrder() throws Exception {
        listening();
        // With dispatch=1 the popup's button reads "接单" instead of "抢单".
        String orderUuid = passengerOrders("&dispatch=1");
        OrderPopupActivity popup = popup();
        TextView accept = popup.findViewById(R.id.tv_grab);
        Phone.waitUntil("the accept button", () -> accept.isEnabled() && accept.getText().toString().startsWith("接单"), 8000);
        accept.performClick();
        Phone.waitUntil("the accepted order", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 20000);
        Phone.nextScreen(OrderBeginActivity.class);
        assertEquals("d0001", server.store.order(orderUuid).getString("driverUuid"));
        server.store.order(orderUuid).put("mainStatus", 90);
    }

    @Test
    public void anOfferReachingADriverOffDutyIsNotShownAndGoesBack() throws Exception {
        onHome(false);
        String orderUuid = passengerOrders();
        // Even off duty, the order comes back with d0001 in refusedBy.
        Phone.waitUntil("the offer to go back", () -> server.store.order(orderUuid).getJSONArray("refusedBy").contains("d0001"), 10000);
        // Nothing was started, so no popup was shown.
        org.junit.Assert.assertNull(shadowOf(Phone.app()).getNextStartedActivity());
    }
}
