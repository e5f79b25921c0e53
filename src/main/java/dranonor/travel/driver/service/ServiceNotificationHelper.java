/*
 * Keeps a service in the foreground with an ongoing notification that reopens the app's launch
 * screen when tapped. showNotification creates the notification channel on API 26 and above,
 * builds the notification, posts it and calls startForeground with the same id; cancelNotification
 * removes it by that id.
 */
package dranonor.travel.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dranonor.travel.driver.R;
import dranonor.travel.driver.util.NavUtils;

public class ServiceNotificationHelper {
    private final Service service;
    /**
     * One id ties together notify, startForeground and cancel, so they all refer to the same
     * notification.
     */
    public static final int notificationId = 2000;
    public static final int requestCode = 0;
    /**
     * The channel id must match between createChannel and the API 26 builder, or the notification
     * has no valid channel.
     */
    public static final String channelId = "nav";
    public static final String channelName = "行程中";

    public ServiceNotificationHelper(Service service) {
        this.service = service;
    }

    public void showNotification() {
        createChannel();
        Intent intent = NavUtils.getLaunchIntent(service);
        // FLAG_UPDATE_CURRENT makes a later call with the same request code replace the extras of
        // the existing PendingIntent instead of keeping the old ones.
        PendingIntent mainPendingIntent = PendingIntent.getActivity(service, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String text = "正在运行中";
        Notification notification = buildNotification(service, service.getResources().getString(R.string.app_name), text, mainPendingIntent);
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the manager is unavailable, neither the notification nor the foreground state is set.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
            service.startForeground(notificationId, notification);
        }
    }

    private void createChannel() {
        // Notification channels only exist on API 26+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // On API 26 and above the channel's settings, not the builder's, decide sound and
        // vibration, so both are switched off here; creating a channel whose id already exists
        // leaves its user-visible settings as they are.
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        // Configure the notification channel.
        mChannel.enableLights(false);
        mChannel.enableVibration(false);
        mChannel.setSound(null, null);
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    private Notification buildNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId)
                    .setVisibility(Notification.VISIBILITY_PRIVATE);
        } else {
            builder = new Notification.Builder(context)
                    .setDefaults(2000);
        }

        // 添加 category
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Notification categories exist only from API 21 on.
            builder.setCategory(Notification.CATEGORY_PROGRESS);
        }
        return builder
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification_navigation) // 必填
                .setSound(null)
                .setOngoing(true)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
                .build();
    }

    /**
     * Only removes the posted notification; it does not take the service out of the foreground.
     */
    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }
}
