/*
 * Drives the order detail page. loadOrder records the order uuid and fetches the order, and each
 * loaded order goes to the view; once the trip has ended, a fare fetch follows. The last order and
 * fare are kept in fields for the view's getters. Payment events, a returning page, a refresh
 * request and a ten-second polling timer all re-enter the same reqOrderDetail path with a
 * server-only fetch. Call onCreate before use and onDestroy at the end, which drops the event
 * registration, the timer and all pending requests.
 */
package dranonor.travel.driver.module.order.detail;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.event.PayEvent;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.vo.PassengerVO;
import dranonor.travel.driver.module.vo.RespGetPositionVO;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.TypeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * 订单详情 Presenter：加载订单（reqOrderDetail）、费用（reqFareItems）与行程轨迹（reqListOrderPosition），
 * 以及详情页上的操作：出发去接乘客、确认收到现金、短信催款。
 */
public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    /**
     * 轮询订单状态的间隔（秒）
     */
    private static final int POLLING_SECONDS = 10;

    private final OrderDetailContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    private String orderUuid;
    private OrderVO order;
    private OrderCostEntity costEntity;
    private boolean refreshRequired;
    private Subscription pollingSubscription;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void onCreate() {
        // EventBus throws when one subscriber registers twice, so the check lets onCreate run more
        // than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 回到页面时（如支付页关闭后）从服务器重新加载订单；首次显示由 loadOrder 加载
     */
    @Override
    public void start2() {
        super.start2();
        if (!active) {
            reqOrderDetail(true);
        }
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The polling timer is held outside subscriptions, so clearing them alone would leave it
        // ticking.
        stopPollingTimer();
        subscriptions.clear();
    }

    /**
     * 支付成功（第三方支付或推送）后重新加载订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        if (event.type == PayEvent.TYPE_1) {
            reqOrderDetail(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        if (event.type == OrderEvent.TYPE_3) {
            // 订单支付成功
            reqOrderDetail(true);
        }
    }

    @Override
    public void loadOrder(String orderUuid) {
        // Kept for every later request; until it is set, reqOrderDetail returns at once, whatever
        // triggered it.
        this.orderUuid = orderUuid;
        // A refresh asked for earlier through setRefreshRequired makes this first load skip the
        // cache as well.
        reqOrderDetail(refreshRequired);
    }

    /**
     * 订单详情；isFromRemote 为 true 时跳过本地缓存
     */
    private void reqOrderDetail(boolean isFromRemote) {
        // Payment events and setRefreshRequired can arrive before loadOrder, and without a uuid
        // there is nothing to ask for.
        if (orderUuid == null) {
            return;
        }
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, isFromRemote)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onOrderLoaded, e -> handleError(e, null)));
    }

    private void onOrderLoaded(OrderVO order) {
        if (order == null) {
            return;
        }
        this.order = order;
        view.showOrderInfo(order);
        // 行程结束后（待支付、已支付、取消后有费用）才有费用明细
        int mainStatus = TypeUtil.getValue(order.mainStatus);
        // For example, mainStatus 90 with drvTotalFare 0 or null shows the order but fetches no
        // fare, while 30 or 40 always fetch it.
        if (mainStatus == 30 || mainStatus == 40
                || (mainStatus == 90 && order.drvTotalFare != null && order.drvTotalFare > 0)) {
            loadCost();
        }
    }

    private void loadCost() {
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onCostLoaded, e -> handleError(e, null)));
    }

    private void onCostLoaded(OrderCostEntity cost) {
        // Stored even when null, so getCostEntity always matches the latest response.
        this.costEntity = cost;
        if (cost != null) {
            view.showBalance(TypeUtil.getValue(cost.totalFare));
        }
    }

    @Override
    public void setOrder(OrderVO order) {
        // 页面先用传入的订单显示，详情到达后再刷新
        if (order != null && this.order == null) {
            // This only happens while no order is held, so an order already loaded from the server
            // is not replaced by the one handed in.
            this.order = order;
            view.showOrderInfo(order);
        }
    }

    /**
     * 确认收到现金支付，完成订单
     *
     * @param barButton 订单的抽成方式（isPumping），0 表示未知
     */
    @Override
    public void performAction(int barButton) {
        // Sends completeOrder for the stored uuid behind a loading view; doAfterTerminate hides it
        // after both success and error.
        subscriptions.add(orderRepository.completeOrder(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> onCashConfirmed(), e -> handleError(e, null)));
    }

    private void onCashConfirmed() {
        view.toast("已确认收款");
        // This presenter is itself subscribed to TYPE_3, so the post also runs onOrderEvent here
        // and reloads the now-paid order from the server, besides telling other subscribers.
        EventBus.getDefault().post(new OrderEvent(OrderEvent.TYPE_3, orderUuid));
    }

    @Override
    public OrderVO getOrder() {
        return order;
    }

    @Override
    public String getCityName() {
        return userRepository.getCity();
    }

    @Override
    public PassengerVO getPassenger() {
        // This is null until the first order arrives through setOrder, a load or a set-off.
        return order == null ? null : order.passenger;
    }

    @Override
    public void setRefreshRequired(boolean refreshRequired) {
        this.refreshRequired = refreshRequired;
        // 页面要求刷新时，跳过缓存重新向服务器取一次
        if (refreshRequired) {
            reqOrderDetail(true);
        }
    }

    /**
     * 行程轨迹；没有轨迹点时显示空页面
     */
    @Override
    public void loadPositions(String orderUuid) {
        // Uses the uuid passed in, not the stored one. A failed request is treated like an empty
        // track, so the view gets null in both cases.
        subscriptions.add(orderRepository.reqListOrderPosition(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onPositionsLoaded, e -> view.showPositionList(null)));
    }

    private void onPositionsLoaded(List<RespGetPositionVO> list) {
        // Empty and null lists both reach the view as null, which leaves it one case for no track.
        view.showPositionList(list == null || list.isEmpty() ? null : list);
    }

    /**
     * 每 10 秒从服务器刷新订单状态，直到 stopPolling 或页面销毁
     */
    @Override
    public void startPolling() {
        // Cancels any running timer first, so repeated calls never stack several timers.
        stopPollingTimer();
        // interval waits the full 10 seconds before its first tick, so the first refresh comes
        // after that delay, not at once. reqOrderDetail reports its own request errors, so the
        // timer's error handler has nothing to do.
        pollingSubscription = Observable.interval(POLLING_SECONDS, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(tick -> reqOrderDetail(true), e -> { });
    }

    /**
     * 停止刷新，出发去接乘客（确认出发后调用），成功后转到行程页面
     */
    @Override
    public void stopPolling() {
        // The timer stops before the set-off request, so no poll runs alongside it or after it.
        stopPollingTimer();
        subscriptions.add(orderRepository.reqPickUpPas(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onSetOff, e -> handleError(e, null)));
    }

    private void onSetOff(OrderVO order) {
        // The order returned by reqPickUpPas replaces the cached one, so getOrder reflects the new
        // status.
        this.order = order;
        view.showOrderEvent(orderUuid, order);
    }

    private void stopPollingTimer() {
        if (pollingSubscription != null) {
            // Unsubscribing and clearing the field lets this run any number of times, including
            // when no timer was ever started.
            pollingSubscription.unsubscribe();
            pollingSubscription = null;
        }
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    /**
     * 订单没有单独的订单号，用订单 uuid
     */
    @Override
    public String getOrderNo() {
        return orderUuid;
    }

    /**
     * 短信催款
     */
    @Override
    public void hurryPay() {
        subscriptions.add(orderRepository.rushFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> onHurryPaid(), e -> handleError(e, null)));
    }

    private void onHurryPaid() {
        view.toast("已短信催款");
        if (order != null) {
            // Only the local copy changes to 2 and is redrawn, without another server fetch.
            order.canHurryPay = 2;
            view.showOrderInfo(order);
        }
    }

    @Override
    public OrderCostEntity getCostEntity() {
        return costEntity;
    }

    @Override
    public boolean canCancel() {
        // Returns false while no order is loaded.
        return order != null && order.showCancelBtn();
    }

    @Override
    public void handleError(Throwable e, Integer requestCode) {
        // Every failure, whatever the requestCode, goes to the shared helper with the
        // network_error string.
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
