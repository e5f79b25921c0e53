/*
 * Sorts incoming push broadcasts by action and sends each one to logging, speech, a local
 * notification or opening the app. Any other action is only logged. Text is spoken by posting an
 * event, so the receiver never talks to a screen directly.
 */
package dranonor.travel.driver.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.socks.library.KLog;

import dranonor.travel.driver.event.JpushEvent;
import dranonor.travel.driver.util.NavUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the JPush broadcasts. A custom message is posted as JpushEvent type 1 (the main screen
 * speaks it) and shown as a notification through NotifyUtils; a push notification, which the push
 * SDK shows itself, is only spoken; opening a notification brings the app to the front.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // An intent without extras gets an empty Bundle, so every later getString returns null
        // instead of throwing.
        if (bundle == null) bundle = new Bundle();
        KLog.e(TAG, "action = " + action);

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            // 注册成功，只记录 registrationId
            KLog.e(TAG, "registrationId = " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // 自定义消息：播报并显示通知
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            KLog.e(TAG, "message = " + message, "extra = " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            // Speech is posted before the notification is built, so the text is still spoken if
            // showing the notification throws.
            speak(message);
            NotifyUtils.show(context, bundle, NavUtils.getLaunchIntent(context));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            // 通知：通知栏由推送显示，这里只播报
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
            KLog.e(TAG, "alert = " + alert);
            speak(alert);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // 点击通知：打开应用
            context.startActivity(NavUtils.getLaunchIntent(context));
        }
    }

    /**
     * The main screen speaks JpushEvent type 1 with non-empty String data.
     */
    private static void speak(String text) {
        // Null or empty text is dropped here, so subscribers never receive an empty type-1 event
        // from this receiver.
        if (TextUtils.isEmpty(text)) return;
        EventBus.getDefault().post(new JpushEvent(JpushEvent.TYPE_1, text));
    }
}
