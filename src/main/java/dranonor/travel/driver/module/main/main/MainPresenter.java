/*
 * Drives the driver home screen: each public action starts one repository request, schedules it
 * with RxUtil.applySchedulers, and hands the result to a small private helper that updates the
 * view. Every request subscription goes into subscriptions2, which stop() clears while
 * unregistering from EventBus, so start() and stop() must be called as a pair. EventBus events
 * arriving on the main thread re-run some of these same requests; for example, a type 3
 * MessageEvent reloads work info only while resumed is true. Some requests chain: replyMessage can
 * lead to handleMessage, whose success reloads unread messages through checkUpgrade.
 */
package dranonor.travel.driver.module.main.main;

import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.AppManager;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.HomeEntity;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.data.entity.OrderHomeStatusEntity;
import dranonor.travel.driver.data.entity.ToggleConfigEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.entity.WatiOrderEntity;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.message.MessageSource;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.DispatchEvent;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.event.MessageEvent;
import dranonor.travel.driver.event.NetworkEvent;
import dranonor.travel.driver.module.main.showarea.ShowAreaActivity;
import dranonor.travel.driver.module.vo.DispatchVO;
import dranonor.travel.driver.module.vo.HomePageVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.utils.LocForShowAreaUtils;
import dranonor.travel.driver.util.DeviceUtil;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.widget.CommonDialog;
import dranonor.travel.driver.widget.NotAreaDialog;
import dranonor.travel.network.RequestParams;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    /**
     * The view and repositories are set once in the constructor; messageSource holds the
     * MessageRepository passed in and is used only through the MessageSource type.
     */
    MainContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;
    MessageSource messageSource;
    OfflineRepository offlineRepository;

    /**
     * Collects every request subscription started here; clear() in stop() unsubscribes them all
     * while leaving the container usable for later adds.
     */
    private CompositeSubscription subscriptions2 = new CompositeSubscription();

    /**
     * Set true by loadHomePage and false by refreshData, neither of which makes a request; it only
     * gates the work-info reload for a type 3 MessageEvent.
     */
    boolean resumed;

    /**
     * Takes the view and five repositories and stores them as given; no request starts until start
     * or start2 is called.
     */
    @Inject
    public MainPresenter(MainContract.View view, OrderRepository orderRepository, UserRepository userRepository,
            DispatchRepository dispatchRepository, MessageRepository messageRepository,
            OfflineRepository offlineRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.messageSource = messageRepository;
        this.offlineRepository = offlineRepository;
    }

    public void start() {
        // greenrobot EventBus throws if the same object registers twice, so start must not run
        // again before stop has unregistered.
        EventBus.getDefault().register(this);
        // Loads unread messages and then sends device parameters through recording; the two
        // requests run asynchronously and do not wait on each other.
        checkUpgrade();
        goOffline();
    }

    @Override
    public void loadHomePage() {
        resumed = true;
    }

    @Override
    public void refreshData() {
        resumed = false;

    }

    @Override
    public void start2() {
        // Starts three independent requests in turn: work info, home order status and the log
        // upload toggle; their results may arrive in any order.
        super.start2();
        onResume();
        onPause();
        loadWaitingOrders();
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        // Clearing before detach cancels pending requests, so their callbacks no longer reach the
        // view.
        subscriptions2.clear();
        super.detach();
    }

    @Override
    public void onResume() {
        // Work info is mapped to a HomePageVO, and doAfterTerminate stops the refresh indicator
        // after either a success or an error.
        subscriptions2.add(userRepository.reqWorkInfo()
                .map(new Func1<HomeEntity, HomePageVO>() {
                    @Override
                    public HomePageVO call(HomeEntity homeEntity) {
                        return HomePageVO.createFrom(homeEntity);
                    }
                })
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideWorkInfoLoading();
                    }
                })
                .subscribe(new Action1<HomePageVO>() {
                    @Override
                    public void call(HomePageVO homePageVO) {
                        showHomePage(homePageVO);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleWorkInfoError(throwable);
                    }
                })
        );
    }

    private void hideWorkInfoLoading() {
        view.stopRefreshing();
    }

    private void showHomePage(HomePageVO homePage) {
        view.showHomePage(homePage);
        // The dispatch log is stored even when null, so getCurrentDispatch reflects the latest
        // work-info result; the badge is shown only when a log exists, with the repository's
        // retained distance.
        dispatchRepository.setDispatch(homePage.driverDispatchLog);
        Logger.e("-----> isMain=" + (Looper.myLooper() == Looper.getMainLooper()));
        if (homePage.driverDispatchLog != null) {
            view.showBadge(homePage.driverDispatchLog.endAddress, dispatchRepository.getRetainDistance());
        }
    }

    private void handleWorkInfoError(Throwable throwable) {
        // Work-info, home-status, pick-up and order-detail errors all go to the base presenter's
        // showNetworkError2 with the network_error string resource.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void onPause() {
        // The home status request shows no loading indicator, and showHomeStatus ignores a
        // response that lacks status or orderUuid.
        subscriptions2.add(orderRepository.reqHomeStatus()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<OrderHomeStatusEntity>() {
                    @Override
                    public void call(OrderHomeStatusEntity entity) {
                        showHomeStatus(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleHomeStatusError(throwable);
                    }
                })
        );
    }

    private void showHomeStatus(OrderHomeStatusEntity details) {
        // status must be checked for null because switching on a null Integer throws a
        // NullPointerException when it unboxes.
        if (details == null || details.status == null || details.orderUuid == null) {
            return;
        }
        Integer status = details.status;
        // Each status hands only orderUuid to the view; for example, status 3 with orderUuid "a1"
        // calls showOrderStatus("a1"), and any status other than 1, 2 or 3 does nothing.
        switch (status) {
            case 1:
                view.showError(details.orderUuid);
                break;
            case 2:
                view.showToast(details.orderUuid);
                break;
            case 3:
                view.showOrderStatus(details.orderUuid);
                break;
        }

    }

    private void handleHomeStatusError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void acceptOrder(final String orderUuid) {
        // dispatchComplete runs before the request is made, so it takes effect even when the
        // pick-up request later fails.
        dispatchRepository.dispatchComplete(orderUuid);
        // The pick-up response becomes an OrderVO and is shown through the same view.showOrder
        // call that replyMessage's order detail uses.
        subscriptions2.add(orderRepository.reqPickUpPas(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showPickUpLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hidePickUpLoading();
                    }
                })
                .subscribe(new Action1<OrderVO>() {
                    @Override
                    public void call(OrderVO orderVO) {
                        showOrder(orderVO);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handlePickUpError(throwable);
                    }
                })
        );
    }

    private void showPickUpLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hidePickUpLoading() {
        view.hideLoadingView();
    }

    private void showOrder(OrderVO orderVO) {
        view.showOrder(orderVO);
    }

    private void handlePickUpError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void rejectOrder(String orderUuid) {
        // Passing a null message means only the order detail is fetched and shown, and no message
        // is marked read.
        replyMessage(orderUuid, null);
    }

    /**
     * Marks the message read in the local message store, then reloads the unread list, so an
     * opened or removed message leaves the home feed.
     */
    @Override
    public void handleMessage(AndaMessageEntity msg) {
        // Errors are only printed, and in that case the unread list is not reloaded.
        subscriptions2.add(messageSource.readMessage(msg)
                .compose(RxUtil.applySchedulers())
                .subscribe(count -> checkUpgrade(), Throwable::printStackTrace));
    }

    @Override
    public void replyMessage(String orderUuid, final AndaMessageEntity msg) {
        // msg is final so the inner subscriber can hand it to showOrderDetail once the order
        // detail arrives.
        subscriptions2.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showOrderDetailLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideOrderDetailLoading();
                    }
                })
                .subscribe(new Action1<OrderVO>() {
                    @Override
                    public void call(OrderVO orderVO) {
                        showOrderDetail(msg, orderVO);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleOrderDetailError(throwable);
                    }
                })
        );
    }

    private void showOrderDetailLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideOrderDetailLoading() {
        view.hideLoadingView();
    }

    private void showOrderDetail(AndaMessageEntity msg, OrderVO order) {
        view.showOrder(order);
        // A reply carrying a message marks it read only after the order is shown; rejectOrder
        // passes null and skips this step.
        if (msg != null) {
            handleMessage(msg);
        }
    }

    private void handleOrderDetailError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void checkUpgrade() {
        // Fetches the unread message list and hands it whole to view.showMessages; handleMessage
        // calls this again after each successful read.
        subscriptions2.add(messageSource.getUnreadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<List<AndaMessageEntity>>() {
                    @Override
                    public void call(List<AndaMessageEntity> messages) {
                        showUnreadMessages(messages);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logUnreadMessagesError(throwable);
                    }
                })
        );
    }

    private void showUnreadMessages(List<AndaMessageEntity> messages) {
        view.showMessages(messages);
    }

    private static void logUnreadMessagesError(Throwable throwable) {
        // The throwable is dropped and only a fixed message is logged; goOnline's error path logs
        // the same text.
        Logger.e("reqAllUnreadMessages() ---> 执行失败！");
    }

    @Override
    public void goOnline() {
        // The String from getNewUnReadMessage goes straight to view.showDispatch; errors are only
        // logged.
        subscriptions2.add(userRepository.getNewUnReadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String servseIds) {
                        showNewMessage(servseIds);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logNewMessageError(throwable);
                    }
                })
        );
    }

    private void showNewMessage(String servseIds) {
        view.showDispatch(servseIds);
    }

    private static void logNewMessageError(Throwable throwable) {
        Logger.e("reqAllUnreadMessages() ---> 执行失败！");
    }

    @Override
    public void queryOrder(String versionCode) {
        // Looks up upgrade info for the app's version code and shows the upgrade dialog. Failures
        // are only printed.
        subscriptions2.add(userRepository.getUpgradeInfo(versionCode)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<UpgradeEntity>() {
                    @Override
                    public void call(UpgradeEntity upgradeEntity) {
                        showUpgrade(upgradeEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    private void showUpgrade(UpgradeEntity upgradeEntity) {
        view.showUpgradeDialog(upgradeEntity);
    }

    @Override
    public void goOffline() {
        // view.getContext() is read synchronously here, so the view must already be able to supply
        // a context when this runs, including from start().
        RequestParams.Builder param = DeviceUtil.buildParams(view.getContext());
        subscriptions2.add(userRepository.recording(param.build())
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The response string reaches onRecordingResult, which leaves the view
                        // untouched; errors are only printed.
                        onRecordingResult(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    private static void onRecordingResult(String result) {
    }

    @Override
    public DispatchVO getCurrentDispatch() {
        // Returns whatever dispatchRepository last stored, which showHomePage sets on each
        // successful work-info load.
        return dispatchRepository.getDispatch();
    }

    @Override
    public void loadMessages() {
        // loadMessages and markMessagesRead only set reminder flags in offlineRepository; neither
        // one makes a request.
        offlineRepository.setNotRemind();
    }

    @Override
    public void markMessagesRead() {
        offlineRepository.setLaterRemind();
    }

    @Override
    public void loadWaitingOrders() {
        // Fetches the log toggle config and only logs it; nothing reaches the view.
        subscriptions2.add(userRepository.logBtn()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<ToggleConfigEntity>() {
                    @Override
                    public void call(ToggleConfigEntity entity) {
                        logUploadLogStatus(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    private static void logUploadLogStatus(ToggleConfigEntity entity) {
        // A null entity or any status other than 1 logs the off text; for example,
        // getUploadLogStatus() returning 1 logs the on text.
        Logger.e("-----> 获取日志开关状态：" + (entity != null && entity.getUploadLogStatus() == 1 ? "开" : "关"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Type 1 (network available) marks the driver online and type 2 offline. Other types are
        // ignored.
        switch (event.type) {
            case 1:
                view.setOnlineStatus(true);
                break;
            case 2:
                view.setOnlineStatus(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Logger.d("Test", "MainPresenter onMessageEvent: " + event.type);
        // Type 1 reloads unread messages, then speaks a non-empty String payload. Type 2 clears
        // the home orders. Type 3 reloads work info only while resumed is true. Type 4 speaks a String
        // payload and also shows it in a dialog. A null or non-String payload is silently skipped.
        switch (event.type) {
            case 1:
                // 获取未读消息数
                checkUpgrade();
                if (event.data == null)
                    return;
                if (event.data instanceof String) {
                    String tip = (String) event.data;
                    if (!TextUtils.isEmpty(tip)) {
                        SpeechUtil.speak(view.getContext(), tip);
                    }
                }
                break;
            case 2:
                view.clearOrderList();
                break;
            case 3:
                // Unlike a type 2 DispatchEvent, this reload is skipped once refreshData has
                // cleared resumed.
                if (resumed) {
                    onResume();
                }
                break;
            case 4:
                if (event.data == null)
                    return;
                if (event.data instanceof String) {
                    String tip = (String) event.data;
                    if (!TextUtils.isEmpty(tip)) {
                        SpeechUtil.speak(view.getContext(), tip);
                        // The dialog opens on the activity that AppManager reports as current, not
                        // on the view's context.
                        new CommonDialog(AppManager.getInstance().currentActivity(), tip).show();
                    }
                }
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(DispatchEvent event) {
        // data must be a String and, for type 1, extra an Integer, because these casts throw a
        // ClassCastException for other types; types other than 1, 2 and 3 are ignored.
        switch (event.type) {
            case 1:
                view.showBadge((String) event.data, (Integer) event.extra);
                break;
            case 2:
                Logger.d("-----> 刷新调度信息");
                // Type 2 reloads work info whatever resumed holds, then shows data as a notice
                // only when it is a non-empty String.
                onResume();
                if (event.data != null && !TextUtils.isEmpty((String) event.data)) {
                    view.showNotice((String) event.data);
                }
                break;

            case 3:
                if (event.data != null && !TextUtils.isEmpty((String) event.data)) {
                    NotAreaDialog dialog = new NotAreaDialog(view.getContext(), (String) event.data,
                            new NotAreaDialog.ShowAreaListener() {
                                @Override
                                public void onShowArea() {
                                    ShowAreaActivity.start(view.getContext());
                                    LocForShowAreaUtils.getInstance().start(view.getContext());
                                }

                                @Override
                                public void onKnow() {

                                }
                            });
                    dialog.show();

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(DutyEvent event) {
        if (event.type == 220) {
            view.clearOrders();
        }
    }

    @Override
    public void uploadLocation() {
        // Requests the notice list and shows each notice's slideshow text as tags; a failure is
        // swallowed, but doAfterTerminate still hides the loading view.
        subscriptions2.add(userRepository.getNoticeList("0")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showNoticeLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideNoticeLoading();
                    }
                })
                .subscribe(new Action1<List<NoticeEntity>>() {
                    @Override
                    public void call(List<NoticeEntity> noticeEntities) {
                        showSlideshows(noticeEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ignoreNoticeError(throwable);
                    }
                }));
    }

    private void showNoticeLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideNoticeLoading() {
        view.hideLoadingView();
    }

    private static void ignoreNoticeError(Throwable throwable) {
        // do nothing
    }

    private void showSlideshows(List<NoticeEntity> entities) {
        // Keeps the list's order and size: two notices with slideshows "a" and "b" give tags ["a",
        // "b"], and an empty list still calls showTags with an empty list.
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            tags.add(entities.get(i).getSlideshow());
        }
        view.showTags(tags);
    }

    @Override
    public void destroy() {
        // Loads the awaited orders behind a loading view and passes the list to showWaitingOrders;
        // errors are dropped, but doAfterTerminate still hides the loading view.
        subscriptions2.add(userRepository.getAwaitOrder()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showAwaitOrdersLoading();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        hideAwaitOrdersLoading();
                    }
                })
                .subscribe(new Action1<List<WatiOrderEntity>>() {
                    @Override
                    public void call(List<WatiOrderEntity> watiOrderEntities) {
                        showWaitOrders(watiOrderEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ignoreAwaitError(throwable);
                    }
                })
        );
    }

    private void showWaitOrders(List<WatiOrderEntity> orderEntities) {
        view.showWaitingOrders(orderEntities);
    }

    private void showAwaitOrdersLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideAwaitOrdersLoading() {
        view.hideLoadingView();
    }

    private static void ignoreAwaitError(Throwable throwable) {
    }
}
