/*
 * Drives the home screen by building each request as an Rx chain, scheduling it through
 * RxUtil.applySchedulers, adding it to subscriptions and answering by calling back into the view.
 * Work info becomes a HomePageVO whose dispatch log is handed to DispatchRepository, where
 * getCurrentDispatch later reads it. Every message action ends by reloading the unread list. The
 * three order actions share showOrder, which wraps the request in a loading indicator. Duty
 * changes are not carried out here but posted as a DutyEvent on EventBus.
 */
package dranonor.travel.driver.module.main.home;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.module.vo.DispatchVO;
import dranonor.travel.driver.module.vo.HomePageVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.VersionUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 首页（HomeFragment）：工作信息、本地未读消息、订单状态与出车/收车。请求都放进 subscriptions，
 * detach 时取消。
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    HomeContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    MessageRepository messageRepository;
    DispatchRepository dispatchRepository;
    OfflineRepository offlineRepository;

    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository, UserRepository userRepository,
                         MessageRepository messageRepository, DispatchRepository dispatchRepository,
                         OfflineRepository offlineRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.dispatchRepository = dispatchRepository;
        this.offlineRepository = offlineRepository;
    }

    @Override
    public void refresh() {
        // Both loads start at once and run independently, so one failing does not stop the other.
        loadHomePage();
        loadUnread();
    }

    @Override
    public void loadHomePage() {
        // doAfterTerminate ends the pull-to-refresh state on success and on error alike.
        subscriptions.add(userRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.setRefreshing(false))
                .subscribe(this::showHomePage, this::showError));
    }

    private void showHomePage(HomePageVO homePage) {
        view.showHomePage(homePage);
        // Passed to the repository even when it is null; the badge below is drawn only when there
        // is a log.
        dispatchRepository.setDispatch(homePage.driverDispatchLog);
        if (homePage.driverDispatchLog != null) {
            view.showBadge(homePage.driverDispatchLog.endAddress, dispatchRepository.getRetainDistance());
        }
    }

    private void showError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadMessages() {
        loadUnread();
    }

    @Override
    public void loadUnread() {
        // Errors are only printed, so the list on screen stays as it was.
        subscriptions.add(messageRepository.getUnreadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::showMessages, Throwable::printStackTrace));
    }

    private void showMessages(List<AndaMessageEntity> messages) {
        // A null list and an empty list both lead to the empty state.
        if (messages == null || messages.isEmpty()) {
            view.showEmpty();
        } else {
            view.showMessages(messages);
        }
    }

    @Override
    public void readMessage(AndaMessageEntity entity) {
        subscriptions.add(messageRepository.readMessage(entity)
                .compose(RxUtil.applySchedulers())
                .subscribe(count -> loadUnread(), Throwable::printStackTrace));
    }

    /**
     * Marks every unread message read, then reloads the (now empty) list.
     */
    @Override
    public void clearUnread() {
        // concatMap marks the messages one at a time in list order, and toList waits for all of
        // them, so the reload runs once at the end. With no unread messages, toList emits an empty
        // list and the reload still runs. If any single read fails, the whole chain errors and
        // nothing is reloaded.
        subscriptions.add(messageRepository.getUnreadMessage()
                .flatMapIterable(list -> list)
                .concatMap(messageRepository::readMessage)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(counts -> loadUnread(), Throwable::printStackTrace));
    }

    /**
     * The page the url points to is opened by the view; here the message is marked read.
     */
    @Override
    public void handleMessage(String url, AndaMessageEntity andaMessageEntity) {
        if (andaMessageEntity != null) {
            readMessage(andaMessageEntity);
        }
    }

    @Override
    public void acceptOrder(String id) {
        // The dispatch is marked complete before the pick-up request is sent, without waiting for
        // that request's result.
        dispatchRepository.dispatchComplete(id);
        showOrder(orderRepository.reqPickUpPas(id));
    }

    @Override
    public void rejectOrder(String id) {
        showOrder(orderRepository.reqOrderDetail(id, true));
    }

    /**
     * Cancelling is done from the order screen, which offers the reasons.
     */
    @Override
    public void cancelOrder(String id) {
        view.dismissDialog();
        showOrder(orderRepository.reqOrderDetail(id, true));
    }

    /**
     * The loading indicator shows when the request is subscribed and is hidden after it ends
     * either way; errors go through the same network-error handling as the home page.
     */
    private void showOrder(Observable<dranonor.travel.driver.data.entity.OrderEntity> request) {
        subscriptions.add(request
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.setLoadingVisible(true))
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(view::showOrder, this::showError));
    }

    @Override
    public void startDuty() {
        // Duty is not changed here; the event carries 1 for startDuty and 2 for stopDuty and is
        // handled by whatever is subscribed to the default bus.
        EventBus.getDefault().post(new DutyEvent(1));
    }

    @Override
    public void stopDuty() {
        EventBus.getDefault().post(new DutyEvent(2));
    }

    @Override
    public DispatchVO getCurrentDispatch() {
        // Returns what the repository holds, which showHomePage sets from each loaded page.
        return dispatchRepository.getDispatch();
    }

    @Override
    public void checkUpgrade() {
        // The installed version code is sent as a string; an upgrade answer goes straight to the
        // view and errors are only printed.
        String versionCode = String.valueOf(VersionUtil.getVersionCode(view.getContext()));
        subscriptions.add(userRepository.getUpgradeInfo(versionCode)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showUpgrade, Throwable::printStackTrace));
    }
}
