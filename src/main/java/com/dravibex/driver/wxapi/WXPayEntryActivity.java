/*
 * Receives WeChat pay results handed to this activity, turns them into a PayEvent posted on the
 * default EventBus, and then closes the activity. onCreate builds the API with the configured app
 * id and passes it the launching intent. onNewIntent does the same for an intent that reaches an
 * existing instance, and the SDK then calls back onResp.
 */
package com.dravibex.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        wxApi = WXAPIFactory.createWXAPI(this,AppConfig.wechatId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it rather than the intent that
        // first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
    @Override
    public void onResp(BaseResp baseResp) {
         // type 5 is a pay response; errCode 0 means success
         if (baseResp.getType() == 5) {
                // PayEvent(1) is posted only for errCode 0, and every other code posts
                // PayEvent(2).
                if (baseResp.errCode == 0){
                    EventBus.getDefault().post(new PayEvent(1));
                 }else {
                    EventBus.getDefault().post(new PayEvent(2));
                }
        }
         // This runs for every response, not only pay ones, so the activity closes after any
         // callback.
         finish();
    }
}
