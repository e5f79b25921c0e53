/*
 * Drives the fare confirmation page. loadOrder stores the uuid, always fetches the order from the
 * server and shows it, then fetches the fare items; a fare-change push also refetches them.
 * updateFares sends the driver's extra fees. On success the returned order goes to the view; on
 * failure the slider resets and loadOrder runs again. Call start before use and release afterwards
 * to register for pushes and to cancel pending requests.
 */
package dranonor.travel.driver.module.order.price;

import java.util.HashMap;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认费用 Presenter：加载订单与费用明细（reqFareItems），司机补充路费、停车费、其他费后
 * 确认费用（confirmFare）并发起收款。
 */
public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {

    private final PriceCheckContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final AnalyzeRepository analyzeRepository;
    private final DutyRepository dutyRepository;

    private String orderUuid;
    private OrderVO order;

    @Inject
    public PriceCheckPresenter(PriceCheckContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository, AnalyzeRepository analyzeRepository,
                               DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
        this.dutyRepository = dutyRepository;
    }

    /**
     * Registers for order pushes; release() undoes it.
     */
    public void start() {
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void release() {
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
    }

    /**
     * 费用变化（100）时重新取费用明细
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        if (event.type == OrderEvent.TYPE_100) {
            loadCost();
        }
    }

    @Override
    public void loadOrder(String orderUuid) {
        this.orderUuid = orderUuid;
        // true skips any local cache, so this page always acts on the server's current state.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onOrderLoaded, this::handleError));
    }

    private void onOrderLoaded(OrderVO order) {
        this.order = order;
        // 已不在确认费用状态时，view 会离开本页面
        view.showOrderDetail(order);
        // The fare is fetched after every order load, including the reload after a failed
        // confirmation.
        loadCost();
    }

    @Override
    public void contactService() {
        SysConfigUtils.getInstance().dialServicePhone(view.getContext());
    }

    @Override
    public void loadCost() {
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onCostLoaded, this::handleError));
    }

    private void onCostLoaded(OrderCostEntity cost) {
        // A null response leaves the fares already on screen as they are.
        if (cost != null) {
            view.showCost(cost);
        }
    }

    /**
     * 确认费用：路费按高速费上送，其余附加费各自上送
     */
    @Override
    public void updateFares(int fare, int roadFare, int parkingFare, int otherFare) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        // fare is sent only when positive, while road, parking and other fares always go, even as
        // "0". For example, updateFares(0, 10, 5, 0) sends orderUuid, highwayFare 10, parkingFare
        // 5 and otherFare 0, with no fare key.
        if (fare > 0) {
            params.put("fare", String.valueOf(fare));
        }
        params.put("highwayFare", String.valueOf(roadFare));
        params.put("parkingFare", String.valueOf(parkingFare));
        params.put("otherFare", String.valueOf(otherFare));
        subscriptions.add(orderRepository.confirmFare(params)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::onFareConfirmed, this::onConfirmError));
    }

    private void onFareConfirmed(OrderVO order) {
        // Kept so that getBusiUuid and navigateBack use the confirmed order.
        this.order = order;
        view.showOrderComplete(order);
    }

    /**
     * A failed confirmation resets the slider and reloads the order, which leaves the screen if
     * the order has moved on.
     */
    private void onConfirmError(Throwable e) {
        view.resetSlide();
        handleError(e);
        loadOrder(orderUuid);
    }

    @Override
    public String getBusiUuid() {
        // Returns null until an order has loaded.
        return order == null ? null : order.getBusiUuid();
    }

    /**
     * 返回修改费用
     */
    @Override
    public void navigateBack() {
        // Passes whatever order is held, which is null before the first load.
        view.openPriceEdit(order);
    }

    private void handleError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
