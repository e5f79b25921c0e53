/*
 * Warns the driver, with a notification, vibration and sound, that the app's network use is
 * restricted while work is in progress. notifyIfNetLimited decides whether to warn, and
 * showNotification posts the notice. Tapping the notice opens a configured explanation page or the
 * main screen.
 */
package dranonor.travel.driver.socket.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.config.DutyStatus;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.module.web.WebActivity;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.driver.sound.VibratorUtil;
import dranonor.travel.utils.BackgroundUtil;
import dranonor.travel.utils.NetworkUtil;

public class NetLimitUtils {

    public final static int NOTIFICATION_ID = 2001;

    private final static String CHANNEL_ID = "net_limit";

    /**
     * Returns at once when no network is available. Otherwise it warns only if the user is logged
     * in, is on duty or has an order ongoing, and the screen is off or the app is in the
     * background.
     */
    public static void notifyIfNetLimited(Context context, UserRepository userRepository, DutyRepository dutyRepository) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        if (userRepository.isLogin()
                && (
                (dutyRepository.getIsOnDuty() == DutyStatus.ON_DUTY_INT)
                        || dutyRepository.getIsOrderOngoing()) &&
                (!BackgroundUtil.isScreenOn(context) || BackgroundUtil.isAppInBackground(context))) {
            showNotification(context);
        }
    }

    /**
     * Posts under the fixed NOTIFICATION_ID, so a repeat call replaces the earlier notice instead
     * of adding another, but the vibration and sound play every time.
     */
    public static void showNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id is allowed, so running this on each call does
            // not add channels.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用网络受限", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("应用网络受限");
        builder.setContentText("点击打开应用");
        // Tapping the notice dismisses it.
        builder.setAutoCancel(true);

        Intent intent;

        MyConfig myConfig = ParseUtils.getInstance().getConfig();
        // A non-empty solution address from the parsed config opens a web page titled 说明;
        // otherwise the notice opens MainActivity.
        if (myConfig != null && !TextUtils.isEmpty(myConfig.getSolution())) {
            intent = WebActivity.getIntent(context, myConfig.getSolution(), "说明");
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pending);
        notificationManager.notify(NOTIFICATION_ID, builder.build());

        VibratorUtil.vibrate(context, 4);
        SoundUtils.getInstance().play(R.raw.network_limit);
    }

}
