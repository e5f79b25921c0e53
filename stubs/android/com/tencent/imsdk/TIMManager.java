// Stand-in for the Tencent IM SDK's TIMManager: there is no chat server. Login succeeds for any
// non-empty identifier and signature and keeps the identifier as the login user; otherwise it
// fails with code 6017. Callbacks come on the main thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager instance = new TIMManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String loginUser = "";
    private boolean initialized;

    public static TIMManager getInstance() {
        return instance;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The logged-in identifier, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        // Nothing checks initialized, so login succeeds here even before init, whereas the IM SDK
        // rejects calls made before it is initialized.
        final boolean ok = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);
        if (ok) {
            loginUser = identifier;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (ok) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
                }
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        loginUser = "";
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }
}
