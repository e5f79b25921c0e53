// Stand-in for the Bugly SDK's Bugly entry: a no-op crash reporter / upgrader that only records
// that it was started.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }
}
