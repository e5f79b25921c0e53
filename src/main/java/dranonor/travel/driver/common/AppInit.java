/*
 * Process-wide singleton that guards a one-time SDK start. init checks and sets a flag while
 * holding the instance lock, so concurrent or repeated calls reach the SDK calls at most once.
 */
package dranonor.travel.driver.common;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.driver.util.BuglyUtils;
import dranonor.travel.driver.util.SpeechUtil;

/**
 * Starts the SDKs that may run only after the user has agreed to the terms: push, speech and
 * crash reports. Runs once per process; later calls do nothing.
 */
public class AppInit {

    private static volatile AppInit instance;

    private boolean initialized;

    private AppInit() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static AppInit getInstance() {
        if (instance == null) {
            synchronized (AppInit.class) {
                if (instance == null) {
                    instance = new AppInit();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        // The flag is set before the SDK calls. If one of them throws, later calls still return
        // early and the remaining SDKs are not retried.
        initialized = true;
        Context app = context.getApplicationContext();
        // 推送
        JPushInterface.init(app);
        // 语音
        SpeechUtil.initSdk(app);
        // 统计 bugly
        BuglyUtils.init(app, AppConfig.buglyId, R.mipmap.ic_launcher, MainActivity.class);
    }
}
