/*
 * Starts the shared stub server once per test class and, after every test, resets static state so
 * the next test starts like a new app process. Subclasses use the protected server field. They can
 * fetch a route with route() before replacing it, and they call waitForPushChannel() after
 * starting SocketService. endProcess() works in a fixed order: it turns ButterKnife clicks back
 * on, clears the store's orders under the store's lock, and then nulls each listed class's static
 * fields of its own type.
 */
package dranonor.travel.driver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Base of the app's tests: the backend stand-in for the test JVM, and a new app process for each
 * test. Robolectric gives every test a new Application but keeps static fields, so the app's
 * singletons and the event bus are dropped after each test, as the end of a process drops them;
 * the stand-in forgets the test's orders.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {

    /**
     * Fully qualified class names that are looked up with Class.forName at teardown. If a name no
     * longer resolves, endProcess() throws ClassNotFoundException and every test fails in
     * teardown.
     */
    private static final String[] SINGLETONS = {
            "dranonor.travel.utils.SP", "dranonor.travel.utils.ToastUtil", "dranonor.travel.utils.BrandUtils",
            "dranonor.travel.driver.common.AppManager", "dranonor.travel.driver.common.AppScreenHelper",
            "dranonor.travel.driver.common.UpgradeManager", "dranonor.travel.driver.common.AppInit",
            "dranonor.travel.driver.configurl.ConfigManager", "dranonor.travel.driver.configurl.ParseUtils",
            "dranonor.travel.driver.socket.SocketService", "dranonor.travel.driver.socket.utils.LocUtils",
            "dranonor.travel.driver.socket.utils.InfoUtils", "dranonor.travel.driver.socket.utils.LocationUtils",
            "dranonor.travel.driver.socket.utils.LocForShowAreaUtils", "dranonor.travel.driver.util.SysConfigUtils",
            "dranonor.travel.driver.util.ThreadUtil", "dranonor.travel.driver.sound.SoundUtils",
            "dranonor.travel.driver.module.amap.navi.TTSController", "dranonor.travel.driver.module.pay.WxPayUtils",
            "dranonor.travel.driver.module.pay.AlipayUtils", "org.greenrobot.eventbus.EventBus"};

    /**
     * Set once per test class by backend() and shared by every test in that class. A test that
     * changes the store or the routes has to undo the change itself.
     */
    protected static StubServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Phone.backend();
    }

    /** The stand-in's route for this path, for a test that puts its own in front of it. */
    protected static StubServer.Route route(String path) {
        // Reads the private routes map by reflection. The result is null when no route is
        // registered under exactly this path, so a test should check it before relying on it.
        Map<String, StubServer.Route> routes = ReflectionHelpers.getField(server, "routes");
        return routes.get(path);
    }

    /** Waits until driver d0001 is logged in on the push channel with its current token; a channel an earlier test left open has an older one. */
    protected static void waitForPushChannel() {
        // Reads the token the store holds now, after this test's sign-in. A connection left from
        // an earlier session carries an older token and does not satisfy the wait.
        String token = server.store.driverByPhone("13800000001").getString("token");
        Phone.waitUntil("the push channel", () -> server.push.isConnected(token), 10000);
    }

    @After
    public void endProcess() throws Exception {
        // A ButterKnife click switches clicks off until the looper runs again; a new process starts with them on.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, so setBoolean takes null as its target.
        clicks.setBoolean(null, true);
        // Orders a test left under way would keep later offers from reaching the driver.
        synchronized (server.store) {
            server.store.orders.clear();
        }
        for (String name : SINGLETONS) {
            for (Field f : Class.forName(name).getDeclaredFields()) {
                // Only non-final static fields whose declared type is the class itself are nulled,
                // such as a field of type SP inside SP. Constants and fields of other types keep
                // their values.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && f.getType().getName().equals(name)) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
