/*
 * Checks that once the main screen starts the push service, the service runs in the foreground. It
 * must post an ongoing notification under the id ServiceNotificationHelper holds. The service is
 * reached through its static getInstance, which is polled until it is set.
 */
package dranonor.travel.driver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import org.junit.Test;

import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.socket.SocketService;

/** B4: while the push service runs, it stays in the foreground with its ongoing notification. */
public class ServiceNotificationTest extends PhoneTest {

    @Test
    public void socketServiceRunsInTheForeground() {
        Phone.agreedAndSignedIn("13800000001");
        // Launching the main screen is what starts the push service.
        Phone.launch(MainActivity.class);
        Phone.waitUntil("the push service", () -> SocketService.getInstance() != null, 5000);
        Notification n = shadowOf(SocketService.getInstance()).getLastForegroundNotification();
        assertNotNull(n);
        // The foreground notification uses the helper's id, so later updates replace it rather
        // than adding a second one.
        assertEquals(ServiceNotificationHelper.notificationId, shadowOf(SocketService.getInstance()).getLastForegroundNotificationId());
        assertEquals("正在运行中", n.extras.getString(Notification.EXTRA_TEXT));
        // Masking keeps only the ongoing bit, so other flags set on the notification don't affect
        // the check.
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & Notification.FLAG_ONGOING_EVENT);
    }
}
