/*
 * Defines the two sides of the payment screen. The view calls setOrderUuid and payByBalance,
 * payByWechat (with the device IP) or payByAlipay. The presenter answers through showPayTypes,
 * startAlipay, startWxPay, onPaySuccess and onPayFailure, and uses getHostContext to read
 * resources.
 */
package dranonor.travel.driver.module.order.pay;

import android.content.Context;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.PayTypeEntity;
import dranonor.travel.driver.data.entity.WxpayInfo;

public interface OrderPayContract {
    interface Presenter extends IBasePresenter {
        boolean isDependDriver();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void payByWechat(String ipAddress);

        void payByAlipay();

        void payByBalance();

        void loadPayTypes();
    }

    interface View extends IBaseView<Presenter> {
        Context getHostContext();

        void showPrice(double price);

        void onPaySuccess();

        void onPayFailure();

        void startAlipay(String orderInfo);

        void startWxPay(WxpayInfo wxpayInfo);

        void showPayTypes(List<PayTypeEntity> types);
    }

}
