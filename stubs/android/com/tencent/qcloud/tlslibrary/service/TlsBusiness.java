// Stand-in for the Tencent timchat demo module's TlsBusiness: the login module has no server;
// init only records that it ran.
package com.tencent.qcloud.tlslibrary.service;

import android.content.Context;

public class TlsBusiness {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
