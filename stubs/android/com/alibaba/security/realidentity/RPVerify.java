// Stand-in for Alibaba real-person verification's RPVerify: there is no verification service, so
// every start answers "not verified" (AUDIT_NOT, code "-1") through the listener on the main
// thread.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void start(Context context, String url, final RPEventListener listener) {
        // The url and context are ignored and no verification page opens.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish(RPResult.AUDIT_NOT, "-1", "未认证");
                }
            }
        });
    }
}
