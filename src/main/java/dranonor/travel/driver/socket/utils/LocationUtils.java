/*
 * Lazily created singleton that wraps an AMap client for trip navigation, with background location
 * shown through a foreground notification. start must come first. It builds the notification
 * channel and an ongoing notification, then creates a GPS-first, cache-off, high-accuracy client
 * with a five-second interval, but does not begin updates. startLocation, stopLocation,
 * enableBackground, disableBackground and destroy each act only while a client exists. Usable
 * fixes are forwarded to the single registered MyLocationListener.
 */
package dranonor.travel.driver.socket.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import dranonor.travel.driver.R;
import dranonor.travel.driver.util.NavUtils;

public class LocationUtils implements AMapLocationListener {
    private static final String CHANNEL_ID = "nav";
    private static final String CHANNEL_NAME = "行程中";
    /**
     * Interval in milliseconds passed to enableBackgroundLocation while background mode is on.
     */
    private static final int BACKGROUND_INTERVAL_MS = 2000;

    private static LocationUtils instance;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    private Notification notification;

    /**
     * 主程序的监听器
     */
    private MyLocationListener listener;

    private LocationUtils() {
    }

    public static LocationUtils getInstance() {
        if (instance == null) {
            synchronized (InfoUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Switches to the application context so the long-lived singleton does not keep an activity.
     * Each call replaces the notification and the client.
     */
    public void start(Context context) {
        context = context.getApplicationContext();
        this.prepareForeground(context);

        locationClient = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();
        //优先返回GPS定位结果
        clientOption.setGpsFirst(true);
        clientOption.setLocationCacheEnable(false);

        locationClient.setLocationListener(this);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        clientOption.setInterval(5000L);
        locationClient.setLocationOption(clientOption);
    }

    /**
     * The channel must be created first on Android O and above, because the notification built
     * afterwards refers to CHANNEL_ID. Tapping the notification opens the intent from NavUtils.
     */
    private void prepareForeground(Context context) {
        this.createNotificationChannel(context);

        Intent intent = NavUtils.getLaunchIntent(context);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String appName = context.getResources().getString(R.string.app_name);
        notification = this.buildNotification(context, appName, "正在运行中", pendingIntent);
    }

    /**
     * Runs the client in foreground mode with the notification prepared in start. Before start
     * there is no client, so the call is ignored.
     */
    public void enableBackground() {
        if (locationClient != null) {
            locationClient.enableBackgroundLocation(BACKGROUND_INTERVAL_MS, notification);
        }
    }

    /**
     * The true argument also removes the foreground notification.
     */
    public void disableBackground() {
        if (locationClient != null) {
            locationClient.disableBackgroundLocation(true);
        }
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops forwarding.
     */
    public void setListener(MyLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (this.locationClient != null) {
            this.locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (this.locationClient != null) {
            this.locationClient.stopLocation();
        }
    }

    /**
     * Releases the client's resources; start creates a new client if location is needed again.
     */
    public void destroy() {
        if (this.locationClient != null) {
            this.locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that are null or have an exact zero coordinate are dropped before they reach the
        // listener.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return;
        }
        if (listener != null) {
            listener.onLocation(location);
        }
    }


    /**
     * Channels do not exist below Android O, so nothing is done there; the channel created above
     * that is silent, with no lights, vibration or sound.
     */
    private void createNotificationChannel(Context context) {
        // Android O 及以上需要创建通知渠道
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setSound(null, null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * On O and above, the builder is bound to CHANNEL_ID and hides the content on a secure lock
     * screen. The notification is ongoing and not auto-cancelled, so it stays while background
     * location runs.
     */
    private Notification buildNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        Notification.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, CHANNEL_ID)
                    .setVisibility(Notification.VISIBILITY_PRIVATE);
        } else {
            builder = new Notification.Builder(context)
                    .setDefaults(2000);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(Notification.CATEGORY_PROGRESS);
        }

        return builder.setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_notification_navigation)
                .setSound(null)
                .setOngoing(true)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis()).build();
    }

    /**
     * Callback that receives only the usable fixes passed on by onLocationChanged.
     */
    public interface MyLocationListener {
        void onLocation(AMapLocation aMapLocation);
    }
}
