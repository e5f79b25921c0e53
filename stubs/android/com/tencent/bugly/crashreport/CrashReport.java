// Stand-in for the Bugly SDK's CrashReport: a no-op crash reporter; nothing leaves the phone.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void postCatchedException(Throwable throwable) {
    }
}
