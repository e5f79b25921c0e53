/*
 * Drives the ongoing-trip screen and the server through a trip. Orders are created and set off
 * through Orders and the app's OrderRepository. onDutyAt starts SocketService, and moveTo feeds
 * fixes through AMapLocationClient.setLocation, blocking until UserRepository's cached location
 * holds each new fix. The calls must come in order: sign in, set off (and for two tests depart and
 * board through the repository), place a fix in the cache, then openTrip. Each slide is answered
 * by the server asynchronously, so every assertion follows a poll on the label or the store.
 */
package dranonor.travel.driver.module.order.ongoing;

import static dranonor.travel.driver.module.order.Orders.openTrip;
import static dranonor.travel.driver.module.order.Orders.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.socket.SocketEvent;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.driver.module.order.Orders;
import dranonor.travel.driver.module.order.price.PriceCheckActivity;
import dranonor.travel.driver.module.vo.OrderVO;
import stubserver.push.PushServer;

/** The trip, slide by slide: at the pickup (20300), passenger on board (20400), at the destination (20500). */
public class OrderOngoingTest extends PhoneTest {

    @Test
    public void slidesTakeTheOrderFromPickupToTheFareScreen() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = setOffOrder();
        onDutyAt(39.8652, 116.3785, "北京南站");
        OrderOngoingActivity trip = openTrip(order, true);
        View slide = trip.findViewById(R.id.slide_view);
        assertEquals("到达上车点", label(slide));

        slide(slide);
        // The label changes only after the server's reply, so the sub-status is read after the
        // wait.
        Phone.waitUntil("接到乘客", () -> "接到乘客".equals(label(slide)), 5000);
        assertEquals(20300, status(order));

        slide(slide);
        // startsWith tolerates text that follows the destination prefix on the label.
        Phone.waitUntil("到达目的地", () -> label(slide).startsWith("到达目的地"), 5000);
        assertEquals(20400, status(order));

        slide(slide);
        Phone.waitUntil("the fare screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        assertEquals(20500, status(order));
        Phone.nextScreen(PriceCheckActivity.class);
        assertTrue(trip.isFinishing());
    }

    /** At the pickup the free wait runs; once it is over the app starts late billing (isLateBilling 2 -> 3). */
    @Test
    public void lateBillingStartsWhenTheFreeWaitIsOver() {
        Phone.agreedAndSignedIn("13800000001");
        HashMap<String, String> shortWait = new HashMap<>();
        // A short free wait lets the 6000 ms poll below see late billing begin.
        shortWait.put("freeWaitTime", "2000");
        OrderVO order = setOffOrder(shortWait);
        onDutyAt(39.8652, 116.3785, "北京南站");
        OrderOngoingActivity trip = openTrip(order, true);
        View slide = trip.findViewById(R.id.slide_view);

        slide(slide);
        Phone.waitUntil("接到乘客", () -> "接到乘客".equals(label(slide)), 5000);
        // Right after arrival at the pickup the server holds 2; the poll then waits for the app to
        // move it to 3.
        assertEquals(2, server.store.order(order.uuid).getIntValue("isLateBilling"));
        Phone.waitUntil("late billing", () -> server.store.order(order.uuid).getIntValue("isLateBilling") == 3, 6000);
        TextView waited = trip.findViewById(R.id.tv_navi_distance_time);
        Phone.waitUntil("the wait shown", () -> waited.getText().toString().startsWith("已等待 "), 3000);
    }

    /** The trip's mileage is summed from the navigation fixes while the passenger is on board and priced at arrival. */
    @Test
    public void theDrivenMileageIsSentAtArrival() {
        Phone.agreedAndSignedIn("13800000001");
        OrderVO order = setOffOrder();
        // Departing and boarding through the repository, blocking on each reply, puts the order on
        // board before the screen opens, so only the arrival slide remains.
        Application.getAppComponent().orderRepository().reqDepart(order.uuid).toBlocking().first();
        OrderVO onBoard = OrderVO.createFrom(Application.getAppComponent().orderRepository().reqGeton(order.uuid).toBlocking().first());
        onDutyAt(39.8652, 116.3785, "北京南站");
        OrderOngoingActivity trip = openTrip(onBoard, true);
        View slide = trip.findViewById(R.id.slide_view);

        // From the start, five fixes each 0.0002 degrees (about 22 m) further north, 1.2 s apart: about 111 m.
        for (int i = 1; i <= 5; i++) {
            pause(1200);
            // Each fix gets the next numbered place name, so moveTo's wait can tell this fix from
            // the previous one.
            moveTo(39.8652 + 0.0002 * i, 116.3785, "永外大街" + i);
        }
        // A fix about 26 m east that is only good to 500 m adds nothing.
        pause(1200);
        // Unlike the other fixes, which carry accuracy 0, this one is given accuracy 500.
        moveTo(39.8662, 116.3788, "永外大街6", 500);
        // The trace tick (every 5 s) takes the calculator's distance into the trip's mileage.
        pause(5500);
        slide(slide);
        Phone.waitUntil("the fare screen", () -> shadowOf(Phone.app()).peekNextStartedActivity() != null, 5000);
        double km = server.store.order(order.uuid).getDoubleValue("mileage");
        // Five fixes of about 22 m each give about 0.111 km. The eastward fix (0.0003 degrees of
        // longitude, about 26 m) would push the total to about 0.137 km if it were counted, which
        // is outside the range.
        assertTrue("mileage " + km, km >= 0.10 && km <= 0.12);
    }

    /**
     * During the trip the push channel carries the order's track and mileage (500) and the ALS
     * sync (700) on the service's heartbeat and the sync handler's clock.
     */
    @Test
    public void theTripIsUploadedAndSyncedThroughThePushChannel() throws Exception {
        Phone.agreedAndSignedIn("13800000001");
        List<Integer> received = new CopyOnWriteArrayList<>();
        // hooks() is not public, so reflection fetches the server's current hooks. The wrapper
        // delegates all three calls to them, which leaves the server's behaviour unchanged while
        // it records each message type.
        Method hooksOf = PushServer.class.getDeclaredMethod("hooks");
        hooksOf.setAccessible(true);
        PushServer.Hooks stand = (PushServer.Hooks) hooksOf.invoke(server.push);
        server.push.setHooks(new PushServer.Hooks() {
            @Override
            public boolean acceptLogin(String driverUuid, String token) {
                return stand.acceptLogin(driverUuid, token);
            }

            @Override
            public Double fareFor(String orderUuid, double km) {
                return stand.fareFor(orderUuid, km);
            }

            @Override
            public void onMessage(String driverUuid, int type, JSONObject body) {
                received.add(type);
                stand.onMessage(driverUuid, type, body);
            }
        });
        try {
            OrderVO order = setOffOrder();
            Application.getAppComponent().orderRepository().reqDepart(order.uuid).toBlocking().first();
            OrderVO onBoard = OrderVO.createFrom(Application.getAppComponent().orderRepository().reqGeton(order.uuid).toBlocking().first());
            onDutyAt(39.8652, 116.3785, "北京南站");
            // Posting SocketEvent(1) on the default EventBus asks the service to open the channel;
            // the trip opens only once isSocketAlive reports it up.
            EventBus.getDefault().post(new SocketEvent(1));
            Phone.waitUntil("the push channel", SocketService::isSocketAlive, 5000);
            openTrip(onBoard, true);
            for (int i = 1; i <= 3; i++) {
                pause(1200);
                moveTo(39.8652 + 0.0002 * i, 116.3785, "永外大街" + i);
            }

            // Advancing the main looper by one interval plus a second lets the service's scheduled
            // tick run at least once and send the upload.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SocketService.DEFAULT_INTERVAL + 1000));
            JSONObject stored = server.store.order(order.uuid);
            Phone.waitUntil("the uploaded mileage", () -> stored.getDoubleValue("mileage") > 0, 5000);
            double km = stored.getDoubleValue("mileage");
            // Three fixes of about 22 m give about 0.067 km, inside the 0.06–0.08 range.
            assertTrue("mileage " + km, km >= 0.06 && km <= 0.08);
            assertTrue(stored.getJSONArray("track").size() > 0);
            Phone.waitUntil("the ALS sync", () -> received.contains(700), 10000);
        } finally {
            // The original hooks go back even when an assertion fails, so other tests run against
            // an unwrapped server.
            server.push.setHooks(stand);
        }
    }

    private static void pause(long ms) {
        // The deadline is wall-clock time, and waitUntil gets 2 s beyond it so its own timeout
        // cannot fire first.
        long until = System.currentTimeMillis() + ms;
        Phone.waitUntil(ms + " ms", () -> System.currentTimeMillis() >= until, ms + 2000);
    }

    /**
     * The phone has a position fix and runs the app's background service (as on duty), so the
     * app's location cache holds where the driver is.
     */
    private static void onDutyAt(double lat, double lng, String poi) {
        SocketService.startService(Phone.app());
        moveTo(lat, lng, poi);
    }

    /** A new position fix of the phone, until the app's location cache has it. */
    private static void moveTo(double lat, double lng, String poi) {
        // Accuracy 0 is used by every fix that should count normally toward the mileage.
        moveTo(lat, lng, poi, 0);
    }

    private static void moveTo(double lat, double lng, String poi, float accuracy) {
        AMapLocation here = new AMapLocation("gps");
        here.setAccuracy(accuracy);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        here.setCity("北京市");
        here.setAddress("北京市丰台区" + poi);
        here.setPoiName(poi);
        AMapLocationClient.setLocation(here);
        UserRepository user = Application.getAppComponent().userRepository();
        // The cache's address is compared with the place name passed in, so the wait ends only
        // once this fix, and not an earlier one, is in the cache.
        Phone.waitUntil("a location fix", () -> user.getCurrentLocation() != null && poi.equals(user.getCurrentLocation().address), 5000);
    }

    /** The text on the slide. */
    private static String label(View slide) {
        // This assumes the slide is a ViewGroup whose first child is the TextView carrying the
        // label.
        return ((TextView) ((ViewGroup) slide).getChildAt(0)).getText().toString();
    }

    private static int status(OrderVO order) {
        return server.store.order(order.uuid).getIntValue("subStatus");
    }

    /** An order accepted through the app's OrderRepository and set off to the passenger (20200). */
    private static OrderVO setOffOrder() {
        return setOffOrder(new HashMap<>());
    }

    /** The same, for an order created with these stand-in fields (Store.createOrder). */
    private static OrderVO setOffOrder(HashMap<String, String> fields) {
        // The order is created with the given fields, accepted, then set off, and setOff's OrderVO
        // is returned.
        return Orders.setOff(Orders.accepted(Orders.created(fields)).uuid);
    }
}
