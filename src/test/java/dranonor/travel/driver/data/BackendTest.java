/*
 * Drives the app's real UserRepository and SocketService against the stub server without opening
 * any screen. Sign-in goes through login(), which blocks on the first value of reqLogin. The push
 * test registers an EventBus listener, then starts the socket service. It advances the main looper
 * by one heartbeat interval so the channel connects, and then pushes an offer from the server
 * side. The listener is unregistered in finally because the default EventBus is cleared only after
 * the test ends.
 */
package dranonor.travel.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.socket.SocketPushContent;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.network.RequestError;

/** The app's own client side against the backend stand-in: REST sign-in and the push channel. */
public class BackendTest extends PhoneTest {

    /**
     * Blocks the calling thread until reqLogin emits its first value. A refusal surfaces as a
     * RequestError, which the test below catches directly.
     */
    private static DriverEntity login(UserRepository users, String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", "opaque");
        return users.reqLogin(params).toBlocking().first();
    }

    /** Public, as EventBus calls subscribers by reflection. */
    public static class OfferListener {
        /**
         * Written on the EventBus delivery thread and read by the polling lambda, so it needs to
         * be atomic. It holds the latest event of type 20201 only.
         */
        final AtomicReference<OrderEvent> got = new AtomicReference<>();

        @Subscribe
        public void on(OrderEvent e) {
            // Other OrderEvent types on the bus are ignored, so unrelated events cannot satisfy
            // the wait.
            if (e.type == 20201) {
                got.set(e);
            }
        }
    }

    @Test
    public void loginThroughUserRepositoryStoresTheSession() {
        UserRepository users = Application.getAppComponent().userRepository();
        DriverEntity driver = login(users, "13800000001");
        assertEquals("d0001", driver.uuid);
        assertTrue(users.isLogin());
        try {
            // The second number must be refused with return code 20001. If it signs in, the
            // AssertionError is thrown, and the catch does not swallow it because it is not a
            // RequestError.
            login(users, "13800000002");
            throw new AssertionError("a banned driver must not sign in");
        } catch (RequestError e) {
            assertEquals(20001, e.getReturnCode());
        }
    }

    @Test
    public void pushedOfferReachesTheAppAsAnOrderEvent() {
        login(Application.getAppComponent().userRepository(), "13800000001");
        OfferListener subscriber = new OfferListener();
        AtomicReference<OrderEvent> got = subscriber.got;
        EventBus.getDefault().register(subscriber);
        try {
            SocketService service = Robolectric.buildService(SocketService.class).create().get();
            // The first heartbeat opens the channel.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(service.getHeartbeatInterval()));
            waitForPushChannel();
            // Checked before the push, so the later ack wait shows that the app itself
            // acknowledged p1.
            assertFalse(server.push.isAcked("p1"));
            // The app acknowledges pushUuid p1, and orderUuid o1 is read back from the event's
            // data below.
            server.push.push("d0001", 20201, "{\"pushUuid\":\"p1\",\"orderUuid\":\"o1\",\"data\":{\"orderUuid\":\"o1\"}}");
            Phone.waitUntil("the order event", () -> got.get() != null, 10000);
            assertEquals("o1", ((SocketPushContent) got.get().data).orderUuid);
            Phone.waitUntil("the push ack", () -> server.push.isAcked("p1"), 5000);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
