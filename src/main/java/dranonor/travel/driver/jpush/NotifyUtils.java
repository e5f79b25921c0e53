/*
 * Posts a high-priority system notification whose tap launches the given intent. show derives an
 * id from the clock, builds the notification around a PendingIntent keyed by that id, and then
 * posts it. On Android 8.0 and later it first creates the notification channel if needed. Any
 * exception along this path is logged without detail, and no notification appears.
 */
package dranonor.travel.driver.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.socks.library.KLog;

import dranonor.travel.driver.R;

public class NotifyUtils {
    public static final String CHANNEL_ID = "notify";
    public static final String CHANNEL_NAME = "通知";

    public static void show(Context context, Bundle bundle, Intent intent){
        try {
            int notifyId = generateNotifyId();
            Notification notification = buildNotification(context, intent, bundle, notifyId);
            sendNotification(context, notification, notifyId);
        }catch (Exception e){
            KLog.e("NotifyUtils --- 出现异常！");
        }
    }

    private static Notification buildNotification(Context context, Intent intent, Bundle bundle, int notifyId) {
        // The title, ticker and content text are all the app name, so the notification shows the
        // same string twice.
        String title = context.getString(R.string.app_name);
        // Using notifyId as the request code keeps each notification's PendingIntent separate;
        // FLAG_UPDATE_CURRENT only replaces the extras when a code repeats.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String contentTitle = context.getString(R.string.app_name);
        String contentText = title;
        long when = System.currentTimeMillis();
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(when)
                .setTicker(contentText)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
        // Plain assignment leaves auto-cancel as the only flag set, so tapping the notification
        // also dismisses it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * Keeps the last eight decimal digits of the current time in milliseconds: 1234567890123 gives
     * "67890123" and so 67890123, and eight digits always fit in an int. Ids repeat once those
     * digits wrap, and two calls in the same millisecond share an id, so the later notification
     * replaces the earlier one.
     */
    private static int generateNotifyId() {
        String time = String.valueOf(System.currentTimeMillis());
        try {
            String id = time.substring(time.length()-8);
            KLog.e("NotifyUtils --- getNotifyId()： " + "id=" + id);
            return Integer.parseInt(id);
        }catch (Exception e) {
            return 0;
        }
    }
    private static void sendNotification(Context context, Notification notification, int notifyId){
        NotificationManager nm =  (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the system service, the method returns quietly and nothing is shown.
        if(nm == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = nm.getNotificationChannel(CHANNEL_ID);
            // The channel is created only when none exists under CHANNEL_ID. Later calls reuse it,
            // and Android keeps its importance, vibration and light settings once it has been
            // created.
            if (channel == null){
                channel = new NotificationChannel(CHANNEL_ID,CHANNEL_NAME,NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                // Android reads the pattern as a 100 ms wait, then 100 ms of vibration, then 200
                // ms off.
                channel.setVibrationPattern(new long[]{100,100,200});
                channel.setLightColor(Color.RED);
                nm.createNotificationChannel(channel);
            }
        }
        nm.notify(notifyId,notification);
    }
}
