/*
 * Static wrapper over the Tencent IM manager for setup, login state, login, logout and opening a
 * chat. initChat only forwards to MyApplication.init. login reports back through an optional
 * TencentLoginListener, while logout only logs its outcome.
 */
package com.tencent.qcloud.timchat;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.timchat.ui.ChatActivity;

import dranonor.travel.utils.Logger;

/**
 * Desc: 腾讯聊天
 */
public class TencentManager {

    public interface TencentLoginListener {
        void loginSuccess();

        void loginFail();
    }


    /**
     * 腾讯聊天初始化
     */
    public static void initChat(final Application application, int tencentAppId, int tencentIdentifier) {
        MyApplication.init(application, tencentAppId, tencentIdentifier);
    }


    /**
     * @return true是已经登录 false 为未登录
     */
    public static boolean isLogin() {
        // A user counts as logged in when the SDK's current login user is non-empty, so both null
        // and an empty string give false.
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }


    /**
     * 登录
     */
    public static void login(String identifier, String userSig, final TencentLoginListener listener) {
        // A null or empty identifier or userSig skips the SDK call and reports loginFail at once,
        // so the listener hears of failure in both cases.
        if (!TextUtils.isEmpty(identifier)
                && !TextUtils.isEmpty(userSig)) {
            TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Logger.e("登录onError：\ni = " + i + " | s = " + s);
                    // The listener is optional, and with null the result is only logged.
                    if (listener != null) {
                        listener.loginFail();
                    }
                }

                @Override
                public void onSuccess() {
                    Logger.e("登录成功！");
                    if (listener != null) {
                        listener.loginSuccess();
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.loginFail();
            }
        }
    }


    /**
     * 退出登录
     */
    public static void logout() {
        // No callback reaches the caller, so success or failure shows only in the log.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Logger.e("退出登录onError：\ni = " + i + " | s = " + s);
            }

            @Override
            public void onSuccess() {
                Logger.e("退出登录成功！");
            }
        });
    }


    /**
     *  进入聊天页面
     */
    public static void chat(Context context, String identifier, String name) {
        // The chat screen opens for identifier with the C2C conversation type, and name is not
        // passed on.
        ChatActivity.navToChat(context, identifier, TIMConversationType.C2C);
    }


}
