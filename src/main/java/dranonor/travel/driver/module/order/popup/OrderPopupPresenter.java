/*
 * Runs the countdown and network flow of a popup that offers one order to a driver.
 * startOrderPopup registers for EventBus order events and starts countdownTask, a once-per-second
 * Handler loop. That loop moves phase from push wait to grab wait, and after a failure message it
 * closes the popup. A dispatched order is accepted through the accept or redistribute-accept
 * request; any other order is grabbed with startPay, then a five-second Rx interval ends in
 * reqGrabCheck, while socket pushes 30202 and 30203 can report the outcome sooner. release2 has to
 * be called to stop the Handler loop, the interval and the EventBus subscription.
 */
package dranonor.travel.driver.module.order.popup;

import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.OrderCheckEntity;
import dranonor.travel.driver.data.entity.OrderEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.SocketPushContent;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.TypeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * OrderPopupPresenter - 订单弹窗
 */
public class OrderPopupPresenter extends BasePresenter implements OrderPopupContract.Presenter {
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;
    private final DutyRepository dutyRepository;
    OrderPopupContract.View view;
    /**
     * 等待推送单
     */
    public static final int PHASE_PUSH_WAIT = 0;
    /**
     * 抢单等待
     */
    public static final int PHASE_GRAB_WAIT = 1;
    /**
     * 操作失败
     */
    private static final int PHASE_FAILED = 2;
    /**
     * Starts as an empty string rather than null, so orderUuid.equals in onOrderEvent never throws
     * before setOrderUuid runs.
     */
    String orderUuid = "";
    /**
     * 当前阶段
     */
    int phase;
    /**
     * 是否派单
     */
    boolean isDispatch;
    /**
     * 是否改派单
     */
    boolean isRedispatch;
    /**
     * 是否有请求正在处理中
     */
    boolean requesting;
    /**
     * 阶段数
     */
    Integer loops;
    /**
     * 阶段轮数
     */
    Integer loopCount;
    /**
     * 默认显示秒
     */
    private static final int DEFAULT_SECONDS = 3;
    /**
     * 抢单等待秒数
     */
    private static final int PUSH_SECONDS = 5;
    /**
     * 查询抢单结果前的倒计时秒数
     */
    private static int COUNTDOWN_SECONDS = 5;
    /**
     * Seconds left in the current phase. countdownTask decrements before it checks, so a
     * non-dispatch popup shows 3, 2, 1, then switches to grab wait and shows 5, 4, 3, 2, 1.
     */
    int remainingSeconds = DEFAULT_SECONDS;
    /**
     * 倒计时订阅
     */
    Subscription countdownSubscription;
    /**
     * Bound to the looper of the thread that builds the presenter; every run of countdownTask is
     * posted there.
     */
    private Handler handler = new Handler();
    /**
     * 页面是否已经关闭（已释放）
     */
    boolean released;
    /**
     * 是否已自动接单
     */
    boolean autoAcceptSent;
    /**
     * 第一次语音是否播放
     */
    boolean speechPlayed;
    /**
     * 每秒倒计时切换
     * 以秒为单位
     */
    Runnable countdownTask = new Runnable() {
        // Each run drops any pending copy of itself, decrements the count and, once it reaches
        // zero or below, chooses the next step by phase before showing the state and posting the
        // next tick.
        @Override
        public void run() {
            // Keeps only one tick queued even when startOrderPopup or setPayType has already
            // posted the task.
            handler.removeCallbacks(countdownTask);
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                switch (phase) {
                    case PHASE_PUSH_WAIT:
                        // Push wait is over: switch to grab wait with five fresh seconds and keep
                        // ticking.
                        remainingSeconds = PUSH_SECONDS;
                        phase = PHASE_GRAB_WAIT;
                        break;
                    case PHASE_GRAB_WAIT:
                        remainingSeconds = 0;
                        // While a grab or accept is in flight, the loop stays at zero. It resets
                        // the count to 0 and shows it again every second until the request clears
                        // requesting.
                        if (!requesting) {
                            // 抢单等待结束：非派单显示关闭按钮，派单则自动接单
                            view.showStateView(remainingSeconds, false, isDispatch);
                            if (!isDispatch) {
                                view.showCloseButton(false);
                                return;
                            }
                            // The flag makes the automatic accept fire only once, even though the
                            // loop keeps ticking at zero. For a dispatch, setLoading(true) reaches
                            // setPayEnabled with operateCode 2.
                            if (!autoAcceptSent) {
                                autoAcceptSent = true;
                                // 超时未处理，自动接单
                                setLoading(true);
                            }
                        }
                        break;
                    // Reached only in PHASE_FAILED, which setPayType sets. The message has had its
                    // seconds, so the popup closes and no further tick is posted.
                    default:
                        remainingSeconds = 0;
                        view.showStateView(remainingSeconds, false, isDispatch); // 失败提示倒计时结束
                        view.closeView(); // 关闭页面
                        return;
                }
            }
            boolean gw = phase == PHASE_GRAB_WAIT;
            view.showStateView(remainingSeconds, gw, isDispatch);
            // Once release2 has set released, the state is shown this last time but no next tick
            // is scheduled.
            if (released) {
                return;
            }
            handler.postDelayed(countdownTask, 1000);
        }
    };

    /**
     * Only stores the collaborators; nothing is timed or registered until startOrderPopup.
     */
    @Inject
    public OrderPopupPresenter(OrderPopupContract.View view, OrderRepository orderRepository, UserRepository userRepository, DispatchRepository dispatchRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void start2() {
        super.start2();
    }

    /**
     * 第一次设置订单id号
     */
    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        KLog.b("Logger", new Object[]{"新订单 orderUuid = " + orderUuid});
    }

    /**
     * 返回当前订单的编号
     */
    @Override
    public String getOrderUuid() {
        return this.orderUuid;
    }

    /**
     * 派单走接单流程，否则走抢单流程
     *
     * @param b 接单时传给接单流程的参数
     */
    @Override
    public void setLoading(boolean b) {
        // A dispatch passes b on to setPayEnabled as the operate flag; the grab route ignores b.
        if (this.isDispatch) {
            setPayEnabled(b);
        } else {
            startPay();
        }
    }

    /**
     * 开始抢单（普通单）
     */
    @Override
    public void startPay() {
        // Set before subscribing, so the countdown loop holds at zero instead of reacting to the
        // timeout while the grab is pending.
        requesting = true;
        HashMap<String, String> params = buildParams();

        Observable<OrderEntity> grab = orderRepository.reqGrab(params);

        // A successful grab response does not show the order. It only starts the five-second wait
        // in cancelOrder, after which reqGrabCheck or a socket push decides the outcome.
        subscriptions.add(
                grab.map(OrderVO::createFrom)
                        .compose(RxUtil.<OrderVO>applySchedulers())
                        .doOnSubscribe(() -> showGrabLoading())
                        .doAfterTerminate(() -> {
                            onGrabFinally();
                        })
                        .subscribe(vo -> onGrabSucceeded(vo),
                                error -> handleGrabError(error)));
    }

    private static void onGrabFinally() {

    }

    private void showGrabLoading() {
        view.showLoadingView(true);
    }

    private void onGrabSucceeded(OrderVO vo) {
        cancelOrder();
    }

    /**
     * Clears requesting so the countdown loop can go on. A listed return code then shows the
     * server message for the failure period; any other error closes the popup and reports a
     * network error.
     */
    private void handleGrabError(Throwable error) {
        requesting = false;
        view.hideLoadingView();
        if (isRetryableError(error)) {
            // isRetryableError has already checked that this is a RequestError, so the cast holds
            // here.
            setPayType(TypeUtil.getValue(((RequestError) error).getMsg()));
        } else {
            view.closeView();
            showNetworkError2(error, R.string.network_error, view, userRepository);
        }
    }

    /**
     * 接单（派单或改派单）
     *
     * @param isLoading true 时 operateCode 为 2，否则为 1
     */
    @Override
    public void setPayEnabled(boolean isLoading) {
        requesting = true;
        HashMap<String, String> params = buildParams();
        // Example: the automatic accept on timeout calls setLoading(true), which sends operateCode
        // 2; a call with false sends 1.
        params.put("operateCode", isLoading ? "2" : "1");

        // Redistributed orders use their own endpoint. Both requests answer with an order entity
        // that is mapped to an OrderVO.
        Observable<OrderEntity> accept = isRedispatch
                ? orderRepository.acceptRedistributeOrder(params)
                : orderRepository.acceptOrder(params);

        subscriptions.add(
                accept.map(OrderVO::createFrom)
                        .compose(RxUtil.<OrderVO>applySchedulers())
                        .doOnSubscribe(() -> showAcceptLoading())
                        .doAfterTerminate(() -> hideAcceptLoading())
                        .subscribe(vo -> onAcceptSucceeded(vo),
                                error -> handleAcceptError(error)));
    }

    private void showAcceptLoading() {
        view.showLoadingView(true);
    }

    private void hideAcceptLoading() {
        view.hideLoadingView();
    }

    private void onAcceptSucceeded(OrderVO vo) {
        requesting = false;
        // Orders with typeTime 1 also notify the dispatch repository. The same check follows a
        // grab check and a 30202 push.
        if (vo != null && vo.typeTime != null && vo.typeTime == 1) {
            dispatchRepository.dispatchComplete(orderUuid); // 派单完成
        }
        // 获取自身信息
        userRepository.getUserInfoFromRemote().compose(RxUtil.applySchedulers()).subscribe(entity -> onUserInfoLoaded(entity), error -> onUserInfoError(error));

        view.showOrderDetail(orderUuid, vo, isDispatch);
    }

    private void handleAcceptError(Throwable error) {
        requesting = false;
        if (isRetryableError(error)) {
            setPayType(TypeUtil.getValue(((RequestError) error).getMsg()));
        } else {
            view.closeView();
            showNetworkError2(error, R.string.network_error, view, userRepository);
        }
    }

    /**
     * True only for a RequestError with return code 1000 to 1004 or 1100. Codes 1005 to 1099 and
     * any other throwable lead to closing the popup instead.
     */
    private boolean isRetryableError(Throwable error) {
        if (error instanceof RequestError) {
            int code = ((RequestError) error).getReturnCode();
            if (code == 1000 || code == 1001 || code == 1002 ||
                    code == 1003 || code == 1004 || code == 1100) {
                return true;
            }
        }
        return false;
    }

    private static void onUserInfoLoaded(DriverEntity entity) {
    }

    private static void onUserInfoError(Throwable error) {
    }

    /**
     * 提示对话框，显示三秒后关闭
     *
     * @param msg 失败提示
     */
    @Override
    public void setPayType(String msg) {
        // Cancels the running tick before rescheduling. Example: the first tick comes after 3 ×
        // 1000 = 3000 ms and shows 2, then 1, and the tick that reaches 0 closes the view, about
        // five seconds after this call.
        handler.removeCallbacks(countdownTask);
        // 三秒后关闭
        remainingSeconds = DEFAULT_SECONDS;
        phase = PHASE_FAILED;
        view.showDialog(remainingSeconds, msg, isDispatch);
        handler.postDelayed(countdownTask, remainingSeconds * 1000);
    }

    /**
     * @return 当前的位置信息
     */
    @Override
    public LatLng getLocation() {
        return userRepository.getLatLng();
    }

    /**
     * 倒计时，结束后查询抢单结果
     */
    @Override
    public void cancelOrder() {
        // Shows 5 at once. The interval then emits 0 to 5, one per second, which show as 5, 4, 3,
        // 2, 1, 0. The value 5 both calls refreshOrder and ends the stream, so the check runs
        // about six seconds after this call.
        view.showStatus(COUNTDOWN_SECONDS);
        // Held in its own field rather than in subscriptions, so release2 can unsubscribe it
        // directly.
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .takeUntil((time) -> isCountdownFinished(time))
                .compose(RxUtil.<Long>applySchedulers())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long time) {
                        onTick(time);
                    }

                    public void onTick(Long time) {
                        int tick = (int) (COUNTDOWN_SECONDS - time);
                        view.showStatus(tick);
                        if (tick == 0) {
                            refreshOrder();
                        }
                    }
                });
    }

    /**
     * takeUntil still delivers the element that makes this true, so the zero tick reaches onTick
     * before the stream completes.
     */
    private static Boolean isCountdownFinished(Long time) {
        return COUNTDOWN_SECONDS - time <= 0;
    }

    /**
     * 查询抢单结果
     */
    @Override
    public void refreshOrder() {
        subscriptions.add(
                orderRepository.reqGrabCheck(orderUuid)
                        .compose(RxUtil.<OrderCheckEntity>applySchedulers())
                        .subscribe(entity -> onGrabCheckResult(entity),
                                error -> onGrabCheckError(error)));
    }

    private void onGrabCheckResult(OrderCheckEntity entity) {
        // A null entity or result throws an Error here instead of reaching the switch below.
        if (entity == null || entity.result == null) {
            throw new Error("数据错误");
        }
        requesting = false;
        view.hideLoadingView();

        // Result 1 shows the order; result 2 shows the failure message, with default text when it
        // is empty, for the failure period; any other value closes the popup at once.
        switch (entity.result) {
            case 1://成功
                OrderVO vo = OrderVO.createFrom(entity.orderDetail);
                if (vo != null && vo.typeTime != null && vo.typeTime == 1) {
                    dispatchRepository.dispatchComplete(orderUuid); // 派单完成
                }
                view.showOrderDetail(orderUuid, vo, isDispatch);
                break;
            case 2: //失败
                setPayType(TextUtils.isEmpty(entity.failMsg) ? "抢单失败" : entity.failMsg);
                break;
            default: //失败
                view.closeView();
                break;
        }
    }

    private void onGrabCheckError(Throwable error) {
        Logger.e("未获取到抢单结果，直接关闭界面！");
        view.closeView();
    }

    /**
     * 获取当前阶段
     *
     * @return 0等待推送单，1抢单等待，2操作失败
     */
    @Override
    public int getStatus() {
        return phase;
    }

    /**
     * 是否有请求正在处理中
     */
    @Override
    public boolean isPaid() {
        return requesting;
    }

    /**
     * 是否为派单或改派单
     */
    @Override
    public boolean isExpired() {
        return isDispatch || isRedispatch;
    }

    /**
     * 设置是否有订单
     */
    @Override
    public void setCancelable(boolean hasOrder) {
        dutyRepository.setHasOrder(hasOrder);
    }

    /**
     * 语音播报信息，只播报一次
     *
     * @param placeDetail 实时单时在播报内容前添加的信息
     */
    public void playNewOrderSpeech(OrderVO vo, String placeDetail) {
        // The flag is set before speaking, so the announcement is attempted at most once per popup
        // even if speaking fails.
        if (speechPlayed) {
            return;
        }
        speechPlayed = true;
        if (TextUtils.isEmpty(vo.report)) {
            SpeechUtil.speakResource(view.getContext(), R.string.speech_order_new);
            return;
        }
        String report = vo.report;
        // Example: a typeTime 1 order with placeDetail P and report R speaks "实时，P，R"; with an
        // empty placeDetail it speaks "实时，R". Every other order speaks R alone.
        if (vo.typeTime != null && vo.typeTime == 1) {
            StringBuilder sc = new StringBuilder();
            sc.append("实时，");
            if (!TextUtils.isEmpty(placeDetail)) {
                sc.append(placeDetail);
                sc.append("，");
            }
            sc.append(vo.report);
            report = sc.toString();
        }
        SpeechUtil.speak(view.getContext(), report);
    }

    /**
     * 开启计时器
     *
     * @param isDispatch   是否派单
     * @param isRedispatch 是否改派单
     * @param loops        进入弹窗时的loops
     * @param loopCount    进入弹窗时的loopCount
     */
    public void startOrderPopup(boolean isDispatch, boolean isRedispatch, Integer loops, Integer loopCount) {
        // Registered first, so socket results for this order are delivered from the start.
        // release2 must unregister, because EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);

        Logger.e("是派单：" + isDispatch
                + "\n是改派订单：" + isRedispatch
                + "\n阶段数：" + loops + "\n阶段轮数：" + loopCount);

        this.isDispatch = isDispatch;
        this.isRedispatch = isRedispatch;
        this.loops = loops;
        this.loopCount = loopCount;

        // A dispatch skips the three-second push wait and opens directly in grab wait with five
        // seconds. Any other order starts with three seconds of push wait.
        if (isDispatch) {
            remainingSeconds = PUSH_SECONDS;
            phase = PHASE_GRAB_WAIT;
            view.showStateView(remainingSeconds, true, this.isDispatch);
        } else {
            remainingSeconds = DEFAULT_SECONDS;
            view.showStateView(remainingSeconds, false, this.isDispatch);
        }

        // The first tick comes after one second; from then on countdownTask reposts itself.
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * 页面已释放
     * 在这里解绑事件
     */
    public void release2() {
        // released is set before the callbacks are removed, so a run already in progress will not
        // repost itself.
        released = true;
        handler.removeCallbacks(countdownTask);
        EventBus.getDefault().unregister(this);
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        this.countdownSubscription = null;
    }

    /**
     * 构建请求参数
     */
    public HashMap<String, String> buildParams() {
        // Example: orderUuid A, loops 2 and loopCount null give {orderUuid=A, loops=2}. A non-null
        // count is sent under the key loopCnt.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        if (loops != null) {
            params.put("loops", String.valueOf(loops));
        }
        if (loopCount != null) {
            params.put("loopCnt", String.valueOf(loopCount));
        }
        return params;
    }

    /**
     * Delivered on the main thread. Only a SocketPushContent for the current orderUuid is handled,
     * and such a push hides the loading view even when it has no payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        if (event.data == null){
            return;
        }

        if (!(event.data instanceof SocketPushContent)) {
            return;
        }

        SocketPushContent data = (SocketPushContent) event.data;
        // 非同一个订单
        if (!orderUuid.equals(data.orderUuid)) {
            return;
        }
        // 隐藏加载动画
        view.hideLoadingView();
        if (data.data == null) {
            return;
        }
        // 30202 reports a grab success and 30203 a grab failure; any other type is ignored.
        switch (event.type) {
            case 30202:
                // 抢单成功
                if (data.data.orderDetailBean != null) {
                    OrderVO vo = OrderVO.createFrom(data.data.orderDetailBean);
                    applyOrderDetail(vo);
                } else {
                    // When the push carries no detail, the order is fetched by uuid before it is
                    // shown.
                    fetchOrderDetail(data.orderUuid);
                }
                break;
            case 30203:
                // 抢单失败
                requesting = false;
                String msg = TextUtils.isEmpty(data.data.msg) ? "抢单失败" : data.data.msg;
                setPayType(msg);
                break;
        }
    }

    private void fetchOrderDetail(String orderUuid) {
        // Loads the order by uuid and passes it to applyOrderDetail, the same ending used when the
        // push already carries the detail.
        subscriptions.add(
                orderRepository.reqOrderDetail(orderUuid)
                        .compose(RxUtil.<OrderEntity>applySchedulers())
                        .map(OrderVO::createFrom)
                        .subscribe(vo -> onDetailFetched(vo),
                                error -> onDetailError(error)));
    }

    private void onDetailFetched(OrderVO vo) {
        applyOrderDetail(vo);
    }

    private static void onDetailError(Throwable error) {

    }

    /**
     * Shared success ending for socket pushes: it clears requesting, notifies dispatch for
     * typeTime 1 orders and hands the order to the view.
     */
    private void applyOrderDetail(OrderVO vo) {
        requesting = false;
        if (vo != null && vo.typeTime != null && vo.typeTime == 1) {
            // 派单完成
            dispatchRepository.dispatchComplete(orderUuid);
        }
        view.showOrderDetail(orderUuid, vo, isDispatch);
    }

    /**
     * 标记为拒单状态
     */
    @Override
    public void release() {
        // Only records the refuse status in the duty repository; the timers and the EventBus
        // subscription are stopped by release2.
        dutyRepository.setIsRefuseStatus(true);
    }

}
