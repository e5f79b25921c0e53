/*
 * Drives the price-entry screen. It loads the fare items and the order detail from
 * OrderRepository, submits a checked fare, and asks the server to continue the service. Each
 * result is handed back to the view. Every request is added to the inherited subscriptions, and
 * errors go through showNetworkError2. The view calls setOrderUuid and registerEventBus once after
 * creation, then start2 and detach on each resume and stop, and unregisterEventBus on destroy. A
 * push event for this order reloads the detail only while the presenter is active.
 */
package dranonor.travel.driver.module.order.price;

import android.text.TextUtils;

import java.util.HashMap;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.SocketPushContent;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {

    PriceInputContract.View view;

    /**
     * True from start2 until detach; checked before a pushed order event may reload the detail.
     */
    boolean active2;
    String orderUuid;
    OrderRepository orderRepository;
    UserRepository userRepository;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void registerEventBus() {
        // EventBus refuses to register the same object twice, so the view calls this only once, in
        // onCreate.
        EventBus.getDefault().register(this);
    }

    @Override
    public void start2() {
        super.start2();

        active2 = true;

        // Both requests run on every start, so each return to the screen refreshes the fares and
        // the order status.
        loadFareItems();
        loadOrderDetail();
    }

    @Override
    public void detach() {
        super.detach();

        active2 = false;
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    //获取订单的计价信息
    @Override
    public void loadFareItems() {
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(cost -> showCostDetail(cost), e -> onFareError(e)));
    }

    private void showCostDetail(OrderCostEntity cost) {
        view.showCostDetail(cost);
    }

    private void onFareError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void submitPrice(String price, int toll, int fee, int start) {
        // An empty price is rejected with a toast, and the slide is reset so the driver can try
        // again.
        if (TextUtils.isEmpty(price)) {
            view.toast("请输入应收车费");
            view.resetSlide();
            return;
        }

        // Text that fails to parse becomes 0, so it fails the check below just like a zero or
        // negative amount: "abc" leads to the "greater than 0" toast.
        double fare = parseAmount(price);
        if (fare <= 0) {
            view.toast("应收车费需大于0");
            view.resetSlide();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        // The parsed double is sent as text, so an input of "30" goes to the server as "30.0".
        params.put("fare", String.valueOf(fare));
        params.put("highwayFare", String.valueOf(toll));
        params.put("bridgeFare", String.valueOf(fee));
        params.put("parkingFare", String.valueOf(start));

        subscriptions.add(orderRepository.reqUpdateFare(params)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(o -> onFareUpdated(fare, o), e -> onFareUpdateError(e)));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onFareUpdated(double fare, OrderVO o) {
        view.onOrderCompleted(o, fare);
    }

    private void onFareUpdateError(Throwable e) {
        view.resetSlide();
        showNetworkError2(e, R.string.network_error, view, userRepository);

        // After a failed update the detail is reloaded, so if the order has already been priced,
        // onOrderLoaded moves the driver away.
        loadOrderDetail();
    }

    //转化输入的自定义价格
    private double parseAmount(String price) {
        try {
            return Double.valueOf(price);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void loadOrderDetail() {
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> showOrderDetail(o), e -> onOrderDetailError(e)));
    }

    private void showOrderDetail(OrderVO o) {
        view.onOrderLoaded(o);
    }

    private void onOrderDetailError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void continueToServer() {
        subscriptions.add(orderRepository.contToServer(orderUuid)//继续服务
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showContinueLoading())
                .doAfterTerminate(() -> hideContinueLoading())
                .subscribe(o -> onContinueSuccess(o), e -> onContinueError(e)));
    }

    private void showContinueLoading() {
        // Passes false to the loading view, where the submit path passes true.
        view.showLoadingView(false);
    }

    private void hideContinueLoading() {
        view.hideLoadingView();
    }

    private void onContinueSuccess(OrderVO o) {
        view.onOrderPriced(o);
    }

    private void onContinueError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent e) {
        switch (e.type) {
            // Type 100 reloads the fare items even while the presenter is inactive.
            case 100:
                loadFareItems();
                break;
            // Type 20203 reloads the detail only when there is a payload, it names this order, and
            // the screen is active.
            case 20203:
                if (e.data == null)
                    return;
                // The payload is cast to SocketPushContent, the type expected for this event.
                SocketPushContent socketMessage = (SocketPushContent) e.data;
                if (!socketMessage.data.orderUuid.equals(orderUuid))
                    return;
                if (active2) {
                    loadOrderDetail();//刷新订单信息避免重覆计价
                }
        }
    }
}
