/*
 * Singleton whose lightUpScreen creates a fresh wake lock on each call and acquires it with a
 * timeout, keeping no lock object between calls.
 */
package dranonor.travel.driver.common;

import android.content.Context;
import android.os.PowerManager;

/**
 * Wakes the screen when an order arrives while it is off, so the driver sees the offer.
 */
public class AppScreenHelper {

    /**
     * How long the screen is kept lit after a wake-up, in ms.
     */
    private static final long WAKE_TIME = 10 * 1000L;

    private static volatile AppScreenHelper instance;

    private AppScreenHelper() {
    }

    public static AppScreenHelper getInstance() {
        if (instance == null) {
            synchronized (AppScreenHelper.class) {
                if (instance == null) {
                    instance = new AppScreenHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Turns the screen on for {@link #WAKE_TIME} ms; the lock releases itself.
     */
    @SuppressWarnings("deprecation")
    public void lightUpScreen(Context context) {
        // The application context avoids keeping the caller alive. When the power service is
        // missing, the call does nothing.
        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
            return;
        }
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire instead of only keeping it on.
        // ON_AFTER_RELEASE resets the user activity timer at release, so the screen stays lit a
        // little longer.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, "driver:lightUpScreen");
        wakeLock.acquire(WAKE_TIME);
    }
}
