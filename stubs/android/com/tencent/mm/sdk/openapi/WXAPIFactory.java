// Stand-in for the old WeChat SDK's WXAPIFactory: a billing stand-in with no WeChat behind it.
// sendReq accepts a pay request (returns true) and answers it the way WeChat would, by starting
// the app's *.wxapi.WXPayEntryActivity with the answer; the answer is "cancelled" (errCode -2),
// so nothing is ever paid. Only a test may make it answer paid, through setPaidForTest.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    static final String EXTRA_TYPE = "wx_standin_resp_type";
    static final String EXTRA_ERR_CODE = "wx_standin_resp_err_code";
    static final String EXTRA_ERR_STR = "wx_standin_resp_err_str";
    static final String EXTRA_TRANSACTION = "wx_standin_resp_transaction";
    static final String EXTRA_PREPAY_ID = "wx_standin_resp_prepay_id";

    private static volatile boolean paidForTest;

    /** For tests only: makes later pay requests answer paid (errCode 0) instead of cancelled. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    static class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true here; the WeChat SDK can return false, for example when WeChat is not
            // installed.
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof PayReq) {
                ComponentName entry = findEntryActivity("WXPayEntryActivity");
                if (entry != null) {
                    Intent intent = new Intent().setComponent(entry)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(EXTRA_TYPE, req.getType());
                    intent.putExtra(EXTRA_ERR_CODE, paidForTest ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL);
                    intent.putExtra(EXTRA_ERR_STR, paidForTest ? "" : "cancelled");
                    intent.putExtra(EXTRA_TRANSACTION, req.transaction);
                    intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
                    context.startActivity(intent);
                }
            }
            // Returns true even when the request is not a PayReq, or no matching entry activity
            // exists, and then nothing follows; checkArgs is never called here, whereas the WeChat
            // SDK returns false for a request that fails it.
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only intents that carry this stub's own extras are handled; intents built from the
            // extras that WeChat itself sets lack EXTRA_TYPE and return false.
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            if (intent.getIntExtra(EXTRA_TYPE, 0) != PayReq.TYPE) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_USER_CANCEL);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }

        /** The app's activity named "<something>.wxapi.<simpleName>", as WeChat looks it up. */
        private ComponentName findEntryActivity(String simpleName) {
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo a : info.activities) {
                        if (a.name.endsWith(".wxapi." + simpleName)) {
                            return new ComponentName(context.getPackageName(), a.name);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return null;
        }
    }
}
