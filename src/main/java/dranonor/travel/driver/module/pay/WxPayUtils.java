/*
 * Sends a WeChat pay request built from a WxpayInfo. getInstance stores the context and replaces
 * the shared API object and PayReq on every call, even when the instance already exists. pay
 * relies on the objects from the latest call: it copies the info's fields into the PayReq,
 * registers the app id and sends the request.
 */
package dranonor.travel.driver.module.pay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.data.entity.WxpayInfo;
import dranonor.travel.utils.Logger;

/**
 * 微信支付工具类
 */
public class WxPayUtils {

    static PayReq payReq;
    private static IWXAPI wxApi;
    private static WxPayUtils instance;
    private static Context context;
    private WxpayInfo wxpayInfo;

    public static WxPayUtils getInstance(Context context) {
        WxPayUtils.context = context;
        wxApi = WXAPIFactory.createWXAPI(WxPayUtils.context, null);
        payReq = new PayReq();
        if (instance == null) {
            synchronized (WxPayUtils.class) {
                if (instance == null) {
                    instance = new WxPayUtils();
                }
            }
        }
        return instance;
    }

    private void registerAndSend(WxpayInfo wxpayInfo) {
        // The app id is also stored in the global AppConfig.wechatId before registering, so other
        // code reading that field sees the id from the last payment.
        AppConfig.wechatId = wxpayInfo.getAppid();
        wxApi.registerApp(AppConfig.wechatId);
        wxApi.sendReq(payReq);

    }

    /**
     * 微信支付
     *
     * @param wxPayInfo 微信支付的信息
     */
    public void pay(WxpayInfo wxPayInfo) {
        if (wxPayInfo == null) {
            Logger.log("WxPayUtils--传入的WxpayInfo为空");
            return;
        }
        // fillPayReq reads this field, so it must be set before that call. A null argument has
        // already returned after logging, and nothing is sent.
        this.wxpayInfo = wxPayInfo;
        //填充参数
        fillPayReq();
        registerAndSend(wxPayInfo);
    }

    private void fillPayReq() {
        payReq.appId = wxpayInfo.getAppid();
        payReq.partnerId = wxpayInfo.getPartnerid();
        payReq.prepayId = wxpayInfo.getPrepayid();
        payReq.packageValue = wxpayInfo.getPkg();
        payReq.nonceStr = wxpayInfo.getNoncestr();
        payReq.timeStamp = wxpayInfo.getTimestamp();
        payReq.sign = wxpayInfo.getSign();
    }
}
