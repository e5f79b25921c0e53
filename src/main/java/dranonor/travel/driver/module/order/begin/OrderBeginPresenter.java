/*
 * Runs the order screen for pick-up: it shows the bound order, reloads its detail from the order
 * repository, sends the pick-up confirmation and reacts to order events on the default EventBus.
 * bindOrder stores the order id and object and registers for events. start2 and socket pushes lead
 * to reloads through onPickUpChanged, and detach clears the resumed flag and unregisters. Each
 * network call is added to the inherited subscriptions and is scheduled through
 * RxUtil.applySchedulers before its result reaches the view.
 */
package dranonor.travel.driver.module.order.begin;

import com.amap.api.services.route.DriveRouteResult;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.SocketPushContent;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBeginPresenter extends BasePresenter implements OrderBeginContract.Presenter {

    OrderBeginContract.View view;

    OrderRepository orderRepository;
    DispatchRepository dispatchRepository;
    UserRepository userRepository;

    String orderUuid;
    OrderVO order;
    /**
     * Set by start2 and cleared by detach; a socket push of type 20203 reloads the order only
     * while this is true.
     */
    boolean resumed;

    @Inject
    public OrderBeginPresenter(OrderBeginContract.View view, UserRepository userRepository,
                               OrderRepository orderRepository, DispatchRepository dispatchRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.dispatchRepository = dispatchRepository;
    }

    /**
     * Call before events are expected, because this is where the presenter registers on the
     * default EventBus, which detach undoes. The passed order is shown at once, before any reload.
     */
    public void bindOrder(String orderUuid, OrderVO order) {
        this.orderUuid = orderUuid;
        this.order = order;

        view.showOrder(order);

        EventBus.getDefault().register(this);
    }

    @Override
    public void start2() {
        super.start2();
        resumed = true;

        // 防止重复加载
        if (active) {
            // While the inherited active flag is set, this start only clears the flag and skips
            // the reload; a later start2 then reloads unless the flag is set again.
            active = false;
            return;
        }

        onPickUpChanged(true);
    }

    @Override
    public void detach() {
        super.detach();
        resumed = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getOrderUuid() {
        // Returns an empty string rather than the stored id while no order object is held.
        return order == null ? "" : orderUuid;
    }

    @Override
    public OrderVO getOrder() {
        return order;
    }

    @Override
    public void onPickUpChanged(boolean enabled) {
        // Fetches the detail for the bound id, converts it with OrderVO.createFrom and replaces
        // the held order and the view's copy; failures go to the generic network error display.
        // The enabled flag is passed to the request unchanged.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, enabled)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::updateOrder, this::showLoadError));
    }

    private void updateOrder(OrderVO order) {
        this.order = order;
        view.showOrder(order);
    }

    private void showLoadError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void confirmPickUp() {
        // The loading view appears on subscribe and is hidden after success or error. On success
        // the dispatch for this order is marked complete and the view moves on with the returned
        // order.
        subscriptions.add(orderRepository.reqPickUpPas(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPickUpLoading)
                .doAfterTerminate(this::hidePickUpLoading)
                .subscribe(this::onPickUpSuccess, this::onPickUpError));
    }

    private void showPickUpLoading() {
        view.showLoadingView(true);
    }

    private void hidePickUpLoading() {
        view.hideLoadingView();
    }

    private void onPickUpSuccess(OrderVO order) {
        dispatchRepository.dispatchComplete(orderUuid);
        view.navigateToBegin(orderUuid, order);
    }

    private void onPickUpError(Throwable e) {
        // Resets the slide first so the driver can slide again. onLoadError may then start a
        // reload, and the error display still follows: return code 60001 shows the server's own
        // message instead of the generic network error.
        view.resetSlide();
        onLoadError(e);
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            if (error.getReturnCode() == 60001) {
                view.showMessage(error.getMsg());
                return;
            }
        }

        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void onLoadError(Throwable e) {
        // Reloads the order only for a RequestError whose message equals the exact string checked
        // here; other errors are ignored.
        if (e != null && (e instanceof RequestError)
                && "订单状态错误".equals(((RequestError) e).getMsg())) {
            onPickUpChanged(true);
        }
    }

    @Override
    public boolean isAnonymousCall() {
        // When isVrPhoneNum is 1, this stores the order id under KEY_SHOW_ANONYMOUS_ORDER in the
        // user preferences as a side effect before returning true.
        if (order.isVrPhoneNum == 1) {
            userRepository.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderUuid);
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        if (event.data == null) {
            return;
        }

        if (event.data instanceof SocketPushContent) {
            String incomingOrderUuid = ((SocketPushContent) event.data).data.orderUuid;
            if (!incomingOrderUuid.equals(orderUuid)) {
                // 非当前订单的推送，忽略
                return;
            }

            // Type 20203 reloads the detail only while resumed. Type 20205 returns to the main
            // screen with the held order's distribute-to-other notice. Any other type is ignored.
            switch (event.type) {

                case 20203:
                    if (resumed) {
                        onPickUpChanged(true);
                    }
                    break;

                case 20205:
                    view.navigateToMain(order.getDistributeToOtherNotice());
                    break;
            }

        } else if (event.type == 30000) {
            // Events that are not socket pushes are only handled for type 30000, whose data is
            // cast to DriveRouteResult and drawn by the view.
            view.showRoute((DriveRouteResult) event.data);
        }
    }

}
