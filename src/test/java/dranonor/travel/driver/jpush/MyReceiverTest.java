/*
 * Checks that a JPush custom-message broadcast, arriving while the main screen is open, is both
 * spoken and posted as exactly one new notification. The notification count is taken before the
 * broadcast, so notifications raised by sign-in or by the main screen are not counted. The new
 * notification is the one at that old count.
 */
package dranonor.travel.driver.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import dranonor.travel.driver.Phone;
import dranonor.travel.driver.PhoneTest;
import dranonor.travel.driver.module.main.MainActivity;

/** B3: a JPush custom message is spoken by the main screen and shown as a notification. */
public class MyReceiverTest extends PhoneTest {

    @Test
    public void customMessageIsSpokenAndNotified() {
        Phone.agreedAndSignedIn("13800000001");
        Phone.launch(MainActivity.class);
        NotificationManager notifications = (NotificationManager) Phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(notifications).getAllNotifications().size();

        // setPackage makes the broadcast explicit to this app's package.
        Phone.app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(Phone.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "明天早高峰请提前出车"));
        // The synthesizer may not exist until the message is handled, so the poll checks for null
        // before reading the spoken texts.
        Phone.waitUntil("the spoken message", () -> SpeechSynthesizer.getSynthesizer() != null
                && SpeechSynthesizer.getSynthesizer().getSpokenTexts().contains("明天早高峰请提前出车"), 5000);
        assertEquals(before + 1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(before);
        assertTrue(shown.contentIntent != null);
    }
}
