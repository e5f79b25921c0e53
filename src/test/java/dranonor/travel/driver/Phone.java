/*
 * Test helper that starts one shared stub backend, points the app at it through system properties,
 * and drives a Robolectric phone. Its waitUntil keeps running started services and advancing the
 * main looper until a condition holds. The setup methods build on each other: agreed fetches the
 * remote config and writes the consent values, agreedAndSignedIn then logs in through the app's
 * repository, and launch gets past the launch screen. homeOffDuty combines them to reach the home
 * page, and it needs backend() to have run first, because it reads the server field.
 */
package dranonor.travel.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dranonor.travel.driver.api.ApiConfig;
import dranonor.travel.driver.configurl.ConfigManager;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.module.launch.LaunchActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.utils.SP;
import dranonor.travel.utils.VersionUtil;
import stubserver.StubServer;

/**
 * Test helper: the backend stand-in for the whole test JVM, and a phone that runs the main looper
 * and the services the app starts (as Android would) until something happens.
 */
public final class Phone {

    /**
     * Shared by every test in the JVM and created only once, in backend().
     */
    private static StubServer server;

    /** Starts the stand-in once on free ports and points the app's setting at it. */
    public static synchronized StubServer backend() throws Exception {
        if (server == null) {
            // Port 0 for both listeners lets the system choose free ports, which are then read
            // back into the properties below.
            server = new StubServer("127.0.0.1", 0, 0, "stubs/server/data.json").start();
            System.setProperty("api.host", "127.0.0.1:" + server.apiPort());
            System.setProperty("push.url", "tcp://127.0.0.1:" + server.pushPort());
            // The OSS client refuses an https endpoint given as an IP address; localhost is the same stand-in.
            System.setProperty("oss.endpoint", "https://localhost:" + server.apiPort());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the phone run until the condition holds; its clock keeps pace. Fails after the timeout. */
    public static void waitUntil(String what, BooleanSupplier condition, long timeoutMs) {
        // The deadline uses wall-clock time, while the looper's clock advances 20 ms each round,
        // so both the real server threads and work the app has scheduled get time to run.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Services are created first, so work they queue is already in the looper before it
            // runs.
            runStartedServices();
            // idleFor moves the looper's clock forward and runs every task that has become due,
            // delayed posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which is what ends the loop on timeout.
                fail("timed out waiting for " + what);
            }
            try {
                // A real sleep gives background threads, such as network replies from the server,
                // time to make progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A phone where the driver already agreed to the terms and signed in through the app's own
     * UserRepository, as on a second start.
     */
    public static void agreedAndSignedIn(String phone) {
        agreed();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", "opaque");
        // toBlocking().first() waits for the first login result, so the login has finished before
        // this method returns, and an error from the login is thrown here.
        dranonor.travel.driver.common.Application.getAppComponent().userRepository().reqLogin(params).toBlocking().first();
    }

    /** A phone where the driver already agreed to the terms (what the consent dialog stores). */
    public static void agreed() {
        ConfigManager.getInstance().requestConfig(ApiConfig.getAndroidConfigUrl());
        // The config request finishes asynchronously, so this polls until ParseUtils holds the
        // parsed config, giving up after 10 s.
        waitUntil("the remote config", () -> ParseUtils.getInstance().getConfig() != null, 10000);
        MyConfig config = ParseUtils.getInstance().getConfig();
        SP sp = SP.getInstance(app());
        sp.put("FIRST_INSTALL", true);
        sp.put("VERSION_CODE", VersionUtil.getVersionCode(app()));
        // The agreement and privacy URLs come from the fetched config, which is why the config has
        // to arrive before these values are written.
        sp.putString("USERAGREEMENTURL", config.getUserAgreement());
        sp.putString("USERPRIVACYPOLICYURL", config.getUserPrivacyPolicy());
    }

    /** Starts the app from its launcher screen and skips the safety ad; returns the next screen. */
    public static <T extends Activity> T launch(Class<T> expected) {
        // setup() takes the launch screen through create, start and resume, so it is running
        // before the wait begins.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View skip = launch.findViewById(R.id.tv_jump);
        waitUntil("the safety ad", () -> skip.getVisibility() == View.VISIBLE, 10000);
        skip.performClick();
        // Robolectric records started activities instead of opening them; peeking leaves the
        // intent in place for nextScreen to take.
        waitUntil(expected.getSimpleName(), () -> shadowOf(app()).peekNextStartedActivity() != null, 10000);
        return nextScreen(expected);
    }

    /** The driver 13800000001, off duty, on the home page of the started app (location and camera allowed). */
    public static MainActivity homeOffDuty() {
        // Granted before launch, so the app's checks for these permissions succeed without any
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Marks the stored driver off duty before signing in; server is null unless backend() has
        // already been called.
        server.store.driverByPhone("13800000001").put("onDuty", false);
        agreedAndSignedIn("13800000001");
        MainActivity main = launch(MainActivity.class);
        waitUntil("the duty buttons", () -> main.findViewById(R.id.tv_on_duty) != null, 5000);
        TextView on = main.findViewById(R.id.tv_on_duty);
        // Waits until the on-duty button shows the duty_on text, which this helper treats as the
        // off-duty home page being ready.
        waitUntil("the duty status", () -> main.getString(R.string.duty_on).contentEquals(on.getText()), 5000);
        return main;
    }

    /** Creates the services that the app asked to start. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        // Drains every pending service start, including ones queued by services created earlier in
        // this loop.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // Calls create() and then startCommand with flags 0 and startId 1, the pair of
                // calls Android makes for a started service.
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next screen the app started, brought up as Android would; null when none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextScreen(Class<T> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Fails unless the very next started activity is the expected class, so a different or
        // missing intent ends the test here.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + (intent == null ? "nothing" : intent.getComponent().getShortClassName()));
        }
        // Building from the recorded intent hands its extras to the new activity, and setup()
        // brings it up to the resumed state.
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        // Logs each screen reached to the test output, so a run shows the path it took.
        System.out.println("screen: " + expected.getSimpleName());
        return controller.get();
    }
}
