// Stand-in for the Tencent timchat demo module's Constant: the IM app id and account type.
package com.tencent.qcloud.sdk;

public class Constant {
    public static int SDK_APPID;
    public static int ACCOUNT_TYPE;

    public static void init(int sdkAppId, int accountType) {
        SDK_APPID = sdkAppId;
        ACCOUNT_TYPE = accountType;
    }
}
