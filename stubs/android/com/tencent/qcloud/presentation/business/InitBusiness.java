// Stand-in for the Tencent timchat demo module's InitBusiness: initialises the (server-less) IM
// manager and keeps the log level.
package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

public class InitBusiness {
    private static int logLevel;

    public static void start(Context context, int logLevel) {
        InitBusiness.logLevel = logLevel;
        TIMManager.getInstance().init();
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
