/*
 * Keeps the application context for static lookup and starts the chat SDKs. Constant gets the ids
 * and foreground tracking is set up in every process, but the IM SDK and login module start only
 * in the main process.
 */
package com.tencent.qcloud.timchat;

import android.app.Application;
import android.content.Context;

import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.sdk.Constant;
import com.tencent.qcloud.timchat.utils.Foreground;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;

import dranonor.travel.utils.Logger;

public class MyApplication  {

    private static Context context;
    public static void init( Application application,int tencentAppId,int tencentIdentifier) {
        context = application;

        Constant.init(tencentAppId,tencentIdentifier);
        //程序在前台还是后台
        Foreground.init(application);

        if (MsfSdkUtils.isMainProcess(application)){
            Logger.e("初始化 聊天功能 ！");
            //基本IMSDK初始化
            InitBusiness.start(application, 0);
            //初始化登录模块
            TlsBusiness.init(application);
        }
    }
    /**
     * This returns null until init has run.
     */
    public static Context getContext() {
        return context;
    }
}
