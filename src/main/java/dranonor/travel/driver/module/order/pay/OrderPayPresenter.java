/*
 * Drives the payment screen. start() registers on EventBus, shows the locally stored pay types at
 * once, or a built default list, and then fetches the server list, which replaces them. Each pay
 * method sends the stored orderUuid to the repository on RxUtil's schedulers, shows loading on
 * subscribe and hides it when the call ends. A balance payment reports success as soon as the
 * repository emits. WeChat and Alipay hand their returned data to the view to launch the SDK, and
 * the final result comes back as a PayEvent or OrderEvent. start() and stop() must be paired.
 */
package dranonor.travel.driver.module.order.pay;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.PayTypeEntity;
import dranonor.travel.driver.data.entity.WxpayInfo;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.event.PayEvent;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 订单支付界面 Presenter
 */

public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {
    OrderRepository orderRepository;
    UserRepository userRepository;
    OrderPayContract.View view;
    /**
     * Null until setOrderUuid is called; the pay methods send whatever value is stored at the time
     * of the call.
     */
    String orderUuid;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void start() {
        // Calling start() again without stop() makes EventBus throw, because the same subscriber
        // would be registered twice.
        EventBus.getDefault().register(this);

        List<PayTypeEntity> typeList = userRepository.getLocalPayTypeList();
        if (typeList == null || typeList.isEmpty()) {
            typeList = buildPayTypes(userRepository.getIsDependDriver());
        }
        // The list is shown before any network call, so the sheet is never empty while
        // loadPayTypes is running.
        view.showPayTypes(typeList);
        loadPayTypes();
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so calling the view directly is fine.
        // Only type 3 is handled; other order events are ignored.
        switch (event.type) {
            case 3:
                // 订单支付成功
                view.onPaySuccess();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Type 1 reports success and type 2 reports failure; any other pay event is ignored.
        switch (event.type) {
            case 1:
                // 第三方支付成功
                view.onPaySuccess();
                break;
            case 2:
                view.onPayFailure();
                break;
        }
    }

    @Override
    public boolean isDependDriver() {
        return userRepository.getIsDependDriver();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void payByWechat(String ipAddress) {
        // The loading view is shown when the request subscribes and hidden after it ends, whether
        // it succeeds or fails, because doAfterTerminate runs on both paths.
        subscriptions.add(orderRepository.payByWechat(orderUuid, ipAddress)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showWechatLoading())
                .doAfterTerminate(() -> hideWechatLoading())
                .subscribe(this::dispatchWxPay, this::onWechatPayError));
    }

    private void showWechatLoading() {
        view.showLoadingView(true);
    }

    private void hideWechatLoading() {
        view.hideLoadingView();
    }

    private void dispatchWxPay(WxpayInfo info) {
        view.startWxPay(info);
    }

    private void onWechatPayError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void payByAlipay() {
        subscriptions.add(orderRepository.payByAlipay(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showAlipayLoading())
                .doAfterTerminate(() -> hideAlipayLoading())
                .subscribe(this::dispatchAlipay, this::onAlipayPayError));
    }

    private void showAlipayLoading() {
        view.showLoadingView(true);
    }

    private void hideAlipayLoading() {
        view.hideLoadingView();
    }

    private void dispatchAlipay(String orderInfo) {
        view.startAlipay(orderInfo);
    }

    private void onAlipayPayError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void payByBalance() {
        subscriptions.add(orderRepository.payByBalance(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showBalanceLoading())
                .doAfterTerminate(() -> hideBalanceLoading())
                .subscribe(this::onBalancePaid, this::onBalancePayError));
    }

    private void showBalanceLoading() {
        view.showLoadingView(true);
    }

    private void hideBalanceLoading() {
        view.hideLoadingView();
    }

    private void onBalancePaid(String rs) {
        // A balance payment needs no third-party step, so success is reported as soon as the
        // repository emits, and the activity then finishes.
        view.onPaySuccess();
    }

    private void onBalancePayError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    @Override
    public void loadPayTypes() {
        // Unlike the pay calls, this runs without a loading view, because the list from start() is
        // already on screen.
        subscriptions.add(userRepository.getPayTypeList()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::dispatchPayTypes, this::onPayTypesError));
    }

    private void dispatchPayTypes(List<PayTypeEntity> payTypeEntities) {
        // A null or empty server result is replaced with the built default list, so the view
        // always receives at least one option.
        if (payTypeEntities == null || payTypeEntities.isEmpty()) {
            payTypeEntities = buildPayTypes(userRepository.getIsDependDriver());
        }
        view.showPayTypes(payTypeEntities);

    }

    private void onPayTypesError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }


    /**
     * The default list is [balance, Alipay] when the driver is not a depend driver, and [Alipay]
     * alone when they are; WeChat is never included. It reads strings through the view's host
     * context, so it needs a live view.
     */
    public List<PayTypeEntity> buildPayTypes(boolean isDependDriver) {
        Resources res = view.getHostContext().getResources();
        List<PayTypeEntity> list = new ArrayList<>();
        if (!isDependDriver) {
            list.add(new PayTypeEntity(res.getString(R.string.order_pay_balance)));
        }
        list.add(new PayTypeEntity(res.getString(R.string.order_pay_alipay)));
        return list;
    }


}
