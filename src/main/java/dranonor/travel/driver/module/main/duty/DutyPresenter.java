/*
 * Runs the on-duty screen's logic. It switches the driver between on-duty and off-duty with the
 * server, and decides whether order offers pushed over EventBus are announced and opened. Pushes
 * without order detail go through submitDuty, which checks the duty status and then fetches the
 * detail. Pushes that carry the detail go straight to acceptPushedOrder. Both paths end in
 * checkOrderAcceptable, which applies the busy checks and the driver's listening settings and
 * reports each outcome as a SocketEvent. registerEvents must run before any event arrives; offers
 * refused while another order is in progress wait in orderQueue, retried by a task that start2
 * starts and detach stops.
 */
package dranonor.travel.driver.module.main.duty;

import android.os.Handler;
import android.text.TextUtils;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.AppScreenHelper;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.config.RemindType;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.OrderEntity;
import dranonor.travel.driver.data.entity.OrderListenerEntity;
import dranonor.travel.driver.data.entity.RefuseOrderEntity;
import dranonor.travel.driver.data.entity.SysConfigEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.event.NetworkEvent;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.face.FaceCheckActivity;
import dranonor.travel.driver.module.main.OrderDispatch;
import dranonor.travel.driver.module.main.home.HomeOngoingUtil;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.SocketEvent;
import dranonor.travel.driver.socket.SocketPushContent;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.BackgroundUtil;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * 在岗
 */
public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {

    /**
     * Period of the duty-status and driver-info refresh in milliseconds: 30 * 1000 = 30000.
     */
    private static final int HEARTBEAT_INTERVAL = 30 * 1000; // 30秒
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * presenter, and both periodic tasks run on that thread.
     */
    Handler handler = new Handler();

    DutyContract.View view;
    DutyRepository dutyRepository;
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;

    // 是否接受消息推送
    boolean orderPushEnabled;

    // 页面是否处于resume状态
    boolean resumed;

    @Inject
    public DutyPresenter(DutyContract.View view,
                         DutyRepository dutyRepository,
                         OrderRepository orderRepository,
                         UserRepository userRepository,
                         DispatchRepository dispatchRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;

    }

    private DriverEntity driverEntity;

    /**
     * Looks only at the head of orderQueue. The head's detail is fetched again from the server,
     * and the result is handled by onOrderDetailLoaded or onOrderDetailFailed.
     */
    private void processOrderQueue(){
        KLog.e("－－－－ 本地队列个数---"+orderQueue.size());
        if(orderQueue.size() > 0 ){
            OrderVO vo = orderQueue.get(0);

            // When the head entry is 5 * 60 * 1000 = 300000 ms old or older, the whole queue is
            // dropped, not just that entry. For example, an entry added at time t is still
            // requested at t + 299000 but clears the queue at t + 300000.
            if( System.currentTimeMillis()- vo.addTime >= 5*60*1000 ){
                orderQueue.clear();
                return;
            }

            subscriptions.add(orderRepository.reqOrderDetail(vo.uuid, true)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            (entity)->onOrderDetailLoaded(vo,entity),
                            (Throwable e)->onOrderDetailFailed(vo,e)
                    )
            );
        }
    }

    /**
     * Set when an order is accepted while the screen is off or the app is in the background.
     * start2 opens pendingOrder once the screen resumes and clears the flag.
     */
    private boolean hasPendingOrder = false;
    private OrderVO pendingOrder;

    /**
     * subStatus 10100 is the only status treated as grabbable. Any other status drops the entry
     * and asks for the next head at once, so one tick can walk through several stale entries by
     * chained requests.
     */
    private void onOrderDetailLoaded(OrderVO vo, OrderEntity entity){
        if( entity.subStatus == 10100){
            KLog.e("－－－－ 订单状态可抢 - "+entity.subStatus+"－－－－");
            // checkOrderAcceptable also removes this uuid from orderQueue, so an order handled
            // here is not requested again on the next tick.
            boolean acceptable = checkOrderAcceptable(entity, vo.messageId );
            if( acceptable == false ) return;

            // The VO built from the server detail receives the distribute flags and loop counts
            // that were recorded when the push was queued.
            OrderVO orderVO = OrderVO.createFrom(entity);
            orderVO.setDistribute(vo.isDistribute);
            orderVO.setRedistribute(vo.isRedistribute);
            orderVO.setLoops(vo.loops);
            orderVO.setLoopCnt(vo.loopCnt);

            KLog.e("－－－－ 本地队列播报---");
            reportedOrderIds.add(entity.uuid);
            orderReported = true;
            postSocketEvent(entity.uuid, "播报成功", vo.messageId);

            //派单的时间不能去拉起订单
            if(OrderDispatch.getInstance().getDispatching() == false){
                view.navigateToOrder(entity.uuid, orderVO, userRepository.getUserInfoFromLocal());
            }else {
                // While OrderDispatch reports a dispatch in progress, the order is reported as
                // announced but not opened; releaseResources clears the refuse status after the
                // configured delay.
                releaseResources();
            }
        }else{
            KLog.e("－－－－ 订单状态不可抢 - "+entity.subStatus+" －－－－");
            orderQueue.remove(vo);
            processOrderQueue();
        }
    }

    /**
     * A failed detail request removes the entry too, so one failing order cannot hold the head of
     * the queue; the next entry is tried right away.
     */
    private void onOrderDetailFailed(OrderVO vo, Throwable e) {
        KLog.e("－－－－ 请求错误移除队列---");
        orderQueue.remove(vo);
        processOrderQueue();
    }


    /**
     * Empties both the waiting offers and the record of announced order ids.
     */
    public void clearOrderQueue(){
        orderQueue.clear();
        reportedOrderIds.clear();
    }

    // 删除重复的订单
    private void removeOrderFromQueue(String uuid){

        // Removes at most one entry, the last one whose uuid matches. When nothing matches, index
        // stays -1 and the queue is left unchanged.
        Logger.e("----移除订单 "+uuid);
        if(orderQueue.size() > 0 ){
            int index = -1;

            for (int i = 0; i < orderQueue.size(); i++) {
                String item = orderQueue.get(i).uuid;
                if( uuid.equals(item) ){
                    index = i;
                }
            }

            if( index != -1 )  orderQueue.remove(index);
        }
    }

    /**
     * A uuid that is already queued is ignored, so repeated pushes of the same offer keep its
     * original addTime and position. New entries go to index 0, so processOrderQueue tries the
     * newest offer first, and the 5-minute age check is made against that newest entry.
     */
    private void addOrderToQueue(String uuid, boolean isDispatchOrder, boolean isRedispatchOrder, Integer loops,
                                 Integer loopCnt, String messageId){
        for(OrderVO item: orderQueue){
            if( uuid.equals(item.uuid)) return;
        }

        OrderVO vo = new OrderVO(uuid, System.currentTimeMillis(),
                isDispatchOrder, isRedispatchOrder, loops, loopCnt, messageId);
        orderQueue.add(0, vo); // 添加到头部
    }

    private void requeueOrder(OrderVO vo){
        if(!vo.isDistribute) {
            OrderVO item = new OrderVO(vo.uuid, vo.addTime,
                    vo.isDistribute, vo.isRedistribute, vo.loops, vo.loopCnt);
            orderQueue.add(item);
        }
    }

    private void insertOrderAtHead(String uuid, boolean isDispatchOrder, boolean isRedispatchOrder,
                                   Integer loops, Integer loopCnt){
        if(!isDispatchOrder) {
            OrderVO vo = new OrderVO(uuid, System.currentTimeMillis(),
                    isDispatchOrder, isRedispatchOrder, loops, loopCnt);
            orderQueue.add(0, vo); // 添加到头部
        }
    }

    /**
     * Called when the screen resumes. It marks the screen resumed, resets orderReported and the
     * repository's has-order flag so the first busy check in canAcceptOrder can pass again,
     * re-reads the duty status, and schedules the refresh task after 30 s and the queue check
     * after 1 s.
     */
    @Override
    public void start2() {
        super.start2();

        resumed = true;
        orderReported = false;

        dutyRepository.homeResume();
        dutyRepository.setHasOrder(false);

        setOnlineFlag(true);
        // These posts do not remove earlier copies. Each task removes its own pending callbacks
        // when it runs, so a repeated start2 still leaves a single chain of each task after the
        // first tick.
        handler.postDelayed(userInfoRefreshTask, HEARTBEAT_INTERVAL);
        handler.postDelayed(orderCheckTask, 1000);

        // An order accepted in the background by handleGrabbedOrder is opened here, once the
        // screen is in front again.
        if( hasPendingOrder && pendingOrder != null){
            hasPendingOrder = false;
            view.navigateToOrder(pendingOrder.uuid, pendingOrder, userRepository.getUserInfoFromLocal());
        }
    }

    /**
     * Every 30 s while resumed, re-reads the duty status and fetches the driver info from the
     * server, then publishes the driver's vehicleStatus as a DutyEvent of type 13. Errors from the
     * info request are ignored.
     */
    Runnable userInfoRefreshTask = new Runnable() {
        @Override
        public void run() {
            KLog.e("－－－－ 执行 －－－－");
            handler.removeCallbacks(userInfoRefreshTask);

            // Returning without reposting ends the chain, so a tick that runs after detach has set
            // resumed to false stops the loop here.
            if(resumed == false ) return;

            setOnlineFlag(true);

            userRepository.getUserInfoFromRemote()
                    .compose(RxUtil.applySchedulers()).subscribe(
                            (entity)-> onDutyInfoRefreshed(entity),
                            (e)-> ignoreRefreshError(e)
                    );

            handler.postDelayed(userInfoRefreshTask, HEARTBEAT_INTERVAL);
        }

        private void onDutyInfoRefreshed(DriverEntity entity) {
            EventBus.getDefault().post(new DutyEvent(13, entity.vehicleStatus));
        }

        private void ignoreRefreshError(Throwable e) {
        }
    };

    /**
     * Polls orderQueue 1 s after start2 and every 3000 ms after that. It does not check resumed,
     * so it keeps running until detach removes its callbacks.
     */
    private Runnable orderCheckTask = new Runnable() {
        @Override
        public void run() {
            KLog.e("－－－－ 定时检测是否有可抢订单 －－－－");
            handler.removeCallbacks(orderCheckTask);
            processOrderQueue();
            handler.postDelayed(orderCheckTask, 3000);
        }
    };

    /**
     * Stops both periodic tasks. Setting resumed to false also makes the refresh task stop if one
     * of its ticks still runs.
     */
    @Override
    public void detach() {
        super.detach();

        resumed = false;
        handler.removeCallbacks(userInfoRefreshTask);
        handler.removeCallbacks(orderCheckTask);
    }

    // 接单状态
    @Override
    public void setOnlineFlag(boolean hideLoading) {
        // Fetches the server's duty status. hideLoading is passed on to the repository, and the
        // result only switches the view between the on-duty and off-duty display.
        subscriptions.add(dutyRepository.reqDutyStatus(hideLoading).compose(RxUtil.applySchedulers()).subscribe(
                                (str)-> onDutyStatusResult(str),
                                (e)-> onDutyStatusFailed(e)
                        )
        );
    }

    /**
     * Only "1" shows the on-duty state; any other value, null included, shows off-duty.
     */
    private void onDutyStatusResult(String status) {
        // status : 1上线
        if("1".equals(status) ){
            view.showOnDutyState();
        }else{
            view.showOffDutyState();
        }
    }

    private void onDutyStatusFailed(Throwable e) {
        showNetworkError2( e, R.string.network_error, view, userRepository);
    }

    @Override
    public void startOnDuty() {
        // Sends the on-duty request with a first argument of false; handOverDuty sends the same
        // request with true. The loading view appears on subscribe and is hidden after either
        // success or failure.
        subscriptions.add(dutyRepository.reqOnDuty(false, null).compose(RxUtil.applySchedulers())
                .doOnSubscribe(
                    ()-> showLoadingOnDuty()
                )
                .doAfterTerminate(
                    ()->hideLoadingOnDuty()
                )
                .subscribe(
                        (str)->onOnDutySucceeded(str),
                        (e)->onOnDutyFailed(e)
                )
        );
    }

    private void showLoadingOnDuty() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoadingOnDuty() {
        view.hideLoadingView();
    }

    private void onOnDutySucceeded(String str) {
        SoundUtils.getInstance().play( R.raw.speech_order_duty_on );
        view.showOnDutyState();
    }

    /**
     * Known server codes get their own UI and return early: 20002 car-in-use conflict, 20004 and
     * 20005 face check with different flags, 20006 out-of-area dialog, 30001 common dialog, 60001
     * message dialog. Code 20003 shows its message as a toast and, having no return, also reaches
     * showNetworkError2 below, as do all other codes and any failure that is not a RequestError.
     */
    private void onOnDutyFailed(Throwable e) {

        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            if( error.getReturnCode() == 20002 ){
                view.showCarInUseConflict(error.getMsg());
                return;
            }else if(error.getReturnCode() == 20003){
                view.toast(error.getMsg());
            }else if(error.getReturnCode() == 20004){
                FaceCheckActivity.start(this.view.getContext(),false, false);
                return;
            }else if(error.getReturnCode() == 20005){
                FaceCheckActivity.start(this.view.getContext(),false, true);
                return;
            }else if(error.getReturnCode() == 20006){
                view.showNotAreaDialog(error.getMsg());
                return;
            }else if(error.getReturnCode() == 30001){
                view.showCommonDialog(error.getMsg());
                return;
            }
            else if (error.getReturnCode() == 60001) {
                this.view.showMessageDialog(error.getMsg());
                return;
            }
        }

        showNetworkError2( e, R.string.network_error, view, userRepository);
    }

    // 移交在岗
    @Override
    public void handOverDuty() {
        subscriptions.add(dutyRepository.reqOnDuty(true, null).compose(RxUtil.applySchedulers())
                        .doOnSubscribe(
                                ()->showLoadingForceDuty()
                        )
                        .doAfterTerminate(
                                ()->hideLoadingForceDuty()
                        )
                        .subscribe(
                                (str)->onForceDutySucceeded(str),
                                (e)-> onForceDutyFailed(e)
                        )
        );
    }

    private void showLoadingForceDuty() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoadingForceDuty() {
        view.hideLoadingView();
    }

    private void onForceDutySucceeded(String str) {
        SoundUtils.getInstance().play( R.raw.speech_order_duty_on );
        view.showOnDutyState();
    }

    /**
     * Differs from onOnDutyFailed. Code 20004 starts the face check with its first flag true, and
     * 20003 and 60001 have no case of their own. showNetworkError2 is reached only for a
     * RequestError, so other throwables show nothing.
     */
    private void onForceDutyFailed(Throwable e) {

        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            if( error.getReturnCode() == 20002 ){
                this.view.showCarInUseConflict(error.getMsg());
                return;
            }else if(error.getReturnCode() == 20004){
                FaceCheckActivity.start(this.view.getContext(),true, false);

                return;
            }else if(error.getReturnCode() == 20005){
                FaceCheckActivity.start(this.view.getContext(),false, true);
                return;
            }else if(error.getReturnCode() == 20006){
                view.showNotAreaDialog(error.getMsg());
                return;
            }else if(error.getReturnCode() == 30001){
                view.showCommonDialog(error.getMsg());
                return;
            }

            showNetworkError2( e, R.string.network_error, view, userRepository);
        }
    }


    /**
     * Handles a car conflict locally: marks the driver off duty in the repository and on screen,
     * then shows the server message. It is reached from DutyEvent type 11.
     */
    @Override
    public void handleCarConflict(String msg) {
        dutyRepository.setIsOnDuty(false);
        view.showOffDutyState();
        view.showDriverAlreadyOut(msg);
    }

    @Override
    public void offDuty() {
        subscriptions.add(dutyRepository.reqOffDuty().compose(RxUtil.applySchedulers())
                .doOnSubscribe(()-> showLoadingOffDuty())
                .doAfterTerminate(()-> hideLoadingOffDuty())
                .subscribe(
                        (str)-> onOffDutySucceeded(str),
                        (e)-> onOffDutyFailed(e)
                )
        );
    }

    private void showLoadingOffDuty() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoadingOffDuty() {
        view.hideLoadingView();
    }

    private void onOffDutySucceeded(String str) {
        // 下线播报
        SoundUtils.getInstance().play( R.raw.speech_order_duty_off );
        view.showOffDutyState();
    }

    private void onOffDutyFailed(Throwable e) {
        showNetworkError2( e, R.string.network_error, view, userRepository);
    }

    /**
     * Entry point for an offer pushed without its detail. When canAcceptOrder refuses because
     * another order is in progress, the offer is queued for the 3-second task instead of being
     * lost. Otherwise the duty status is checked first, the detail is fetched only for an on-duty
     * driver, and errors are ignored.
     */
    @Override
    public void submitDuty(String orderUUID, boolean isSocketReport,
                           boolean isDispatchOrder, Integer loops, Integer loopCnt, String messageId) {
        boolean isOrderAvailable = canAcceptOrder(orderUUID, messageId);
        if( isOrderAvailable == false ){
            // The arguments are positional: the first flag becomes the queued entry's distribute
            // flag and the second its redistribute flag, and onOrderDetailLoaded later copies both
            // onto the VO.
            addOrderToQueue(orderUUID, isSocketReport,isDispatchOrder, loops, loopCnt, messageId);
            return;
        }

        subscriptions.add(dutyRepository.reqDutyStatus(false).compose(RxUtil.applySchedulers())
                .flatMap(
                        (str)-> fetchOrderForGrab(orderUUID, messageId, str)
                )
                .subscribe(
                        (entity)-> handleGrabbedOrder(messageId, isSocketReport, isDispatchOrder, loops, loopCnt, orderUUID, entity),
                        (e)-> ignoreError(e)
                )
        );
    }

    private Observable<OrderEntity> fetchOrderForGrab(String orderUUID, String stompMessageId, String str) {
        // The detail is fetched only when the duty status is "1". Otherwise "收车状态" is reported for
        // the order and Observable.empty() is returned in its place.
        if( "1".equals(str) ){
            return orderRepository.reqOrderDetail(orderUUID, true).compose(RxUtil.applySchedulers());
        }else{
            // 订单状态是下线时不播放
            postSocketEvent(orderUUID, "收车状态", stompMessageId);
        }

        // An empty Observable completes without emitting, so handleGrabbedOrder is not called for
        // a driver who is not on duty.
        return Observable.empty();
    }

    /**
     * An order that passes checkOrderAcceptable is recorded and reported as "播报成功" before any
     * navigation. If the screen is on and the app is in the foreground, the order opens at once.
     * Otherwise the screen is lit if it was off, the report is spoken, and the VO is kept as
     * pendingOrder for start2 to open.
     */
    private void handleGrabbedOrder(String stompMessageId, boolean isSocketReport, boolean isDispatchOrder,
                                    Integer loops, Integer loopCnt, String orderUUID, OrderEntity entity){
        boolean acceptable = checkOrderAcceptable(entity, stompMessageId);
        if( acceptable == false )return;

        OrderVO orderVO = OrderVO.createFrom(entity);
        orderVO.setDistribute(isSocketReport);
        orderVO.setRedistribute(isDispatchOrder);
        orderVO.setLoops(loops);
        orderVO.setLoopCnt(loopCnt);

        boolean screenOn = BackgroundUtil.isScreenOn(view.getContext());

        reportedOrderIds.add(orderUUID);
        orderReported = true;
        postSocketEvent(orderUUID, "播报成功", stompMessageId);
        if( screenOn && BackgroundUtil.isAppInBackground(view.getContext()) == false ){
            view.navigateToOrder(entity.uuid, orderVO, userRepository.getUserInfoFromLocal());
        }else{
            if( screenOn == false ){
                AppScreenHelper.getInstance().lightUpScreen( view.getContext() );
            }

            speakOrderReport(orderVO, null);
            hasPendingOrder = true;
            pendingOrder = orderVO;
        }
    }

    /**
     * Builds the spoken text. With no report text, the generic new-order resource is spoken. For a
     * real-time order (typeTime 1) the text gets a prefix: report "X" with redisMsg null gives
     * "实时，X", and with redisMsg "M" gives "实时，M，X". Other order types speak the report unchanged.
     */
    public void speakOrderReport(OrderVO orderVO, String redisMsg){
        if( TextUtils.isEmpty(orderVO.report) ){
            SpeechUtil.speakResource( view.getContext(), R.string.speech_order_new );
        }else {
            String realTime = orderVO.report;
            if( orderVO.typeTime != null && orderVO.typeTime == 1 ){
                StringBuilder builder = new StringBuilder();
                builder.append("实时，");

                if(!TextUtils.isEmpty(redisMsg)){
                    builder.append(redisMsg);
                    builder.append("，");
                }

                builder.append(orderVO.report);
                realTime = builder.toString();
            }

            SpeechUtil.speak( view.getContext(), realTime );
        }
    }

    private void showDispatchLoading(){
        view.showLoadingViewWithDelay(true);
    }

    private void hideDispatchLoading(){
        view.hideLoadingView();
    }

    private static void onTestSystemPushSucceeded(String str){
        KLog.b((Object) "testSystemPush 执行成功");
    }

    private static void onTestSystemPushFailed(Throwable e){
        KLog.e("testSystemPush 出现异常");
    }

    /**
     * Sends params to refuseOrder. On both success and failure, the driver info is refreshed from
     * the server and the result is discarded. Success then shows the change-order dialog with the
     * returned entity. It is reached from OrderEvent type 11.
     */
    @Override
    public void updateDutyParams(HashMap<String, String> params) {
        subscriptions.add(orderRepository.refuseOrder(params).compose(RxUtil.applySchedulers())
                .subscribe(
                        (Action1<RefuseOrderEntity>) entity -> {
                            // 刷新司机信息
                            userRepository.getUserInfoFromRemote().compose(RxUtil.applySchedulers()).subscribe(
                                    driver -> { },
                                    e -> { }
                            );

                            view.showChangeOrderDialog(entity);
                        },
                        (Action1<Throwable>) throwable -> {
                            // 刷新司机信息
                            userRepository.getUserInfoFromRemote().compose(RxUtil.applySchedulers()).subscribe(
                                    driver -> { },
                                    e -> { }
                            );
                            // Only a RequestError carries a server message. For other failures
                            // errorMsg stays null, and that null is what toast receives.
                            String errorMsg = null;

                            if (throwable instanceof RequestError) {
                                RequestError mError = (RequestError) throwable;
                                errorMsg = mError.getMsg();
                            }

                            view.toast(errorMsg);
                            Logger.e("refuseOrder调用失败");
                        }
                )
        );
    }

    @Override
    public OrderListenerEntity getOrderListener() {
        return dutyRepository.getListenerSetting(userRepository.getUserUuid());
    }

    @Override
    public DriverEntity getDriver() {
        return userRepository.getUserInfoFromLocal();
    }

    /**
     * Runs the same busy checks with no message id, so any SocketEvent it posts carries a null id.
     */
    private boolean isOrderAvailable(String uuid){
        return canAcceptOrder(uuid,null);
    }

    // 接单
    private boolean canAcceptOrder(String uuid, String stompMessageId){
        // Runs three busy checks in turn: the repository's has-order flag, HomeOngoingUtil, and
        // the repository's ongoing flag. The first one that hits posts a single "有订单进行"
        // SocketEvent and returns false, so a refused offer produces exactly one event.
        boolean hasOrder = dutyRepository.isHasOrder();
        if( hasOrder ){
            postSocketEvent(uuid, "有订单进行", stompMessageId);
            return false;
        }

        boolean homeOngoing = HomeOngoingUtil.hasOngoingOrder();
        if( homeOngoing ){
            postSocketEvent(uuid, "有订单进行", stompMessageId);
            return false;
        }

        boolean orderOngoing = dutyRepository.getIsOrderOngoing();
        if( orderOngoing ){
            postSocketEvent(uuid, "有订单进行", stompMessageId);
            return false;
        }

        return true;
    }

    /**
     * Each outcome report goes out as a SocketEvent of type 800 carrying the order uuid, a status
     * text and the message id of the push, which may be null.
     */
    private void postSocketEvent(String uuid, String code, String stompMessageId){
        EventBus.getDefault().post( new SocketEvent(800, uuid, code, stompMessageId ));
    }

    private void ignoreError(Throwable e) {
    }

    /**
     * Offers waiting to be retried, newest at index 0. Each entry keeps its addTime for the
     * 5-minute cutoff in processOrderQueue.
     */
    private ArrayList<OrderVO> orderQueue = new ArrayList<>();
    private ArrayList<String> reportedOrderIds = new ArrayList<>(); // 已播报订单
    /**
     * Set when an order is announced; cleared by start2 and by DutyEvent type 221.
     */
    private boolean orderReported;

    /**
     * A null entity is refused without posting any event. The uuid is removed from orderQueue
     * after the busy checks but before the listening settings, so an offer that fails the settings
     * also leaves the queue. REALTIME accepts only typeTime 1; APPOINT accepts only typeTime 2
     * inside the listening window. Any other remind type accepts every order type but still
     * applies the window to typeTime 2. Each refusal by the settings posts "接单设置不符".
     */
    private boolean checkOrderAcceptable(OrderEntity entity, String messageId){
        if( entity == null ) return false;

        boolean orderAvailable = canAcceptOrder(entity.uuid, messageId);
        if( orderAvailable == false ) return false;

        removeOrderFromQueue(entity.uuid);

        OrderListenerEntity listeners = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
        int remindType = listeners.getRemindType();

        if( remindType == RemindType.REALTIME.getType() ){
            if( entity.typeTime != 1){
                postSocketEvent(entity.uuid, "接单设置不符", messageId);
                return false;
            }
        }else if(remindType == RemindType.APPOINT.getType() ){
            if( entity.typeTime != 2){
                postSocketEvent(entity.uuid, "接单设置不符", messageId);
                return false;
            }else{
                // 订单是预约时，仍需要判断预约时间是否在听单设置的起止时间内
                boolean within = isWithinListenTime(listeners, entity.departTime);
                if( within == false ){
                    postSocketEvent(entity.uuid, "接单设置不符", messageId);
                    return false;
                }
            }
        }else{// 都接受
            // 订单是预约时，仍需要判断预约时间是否在听单设置的起止时间内
            if( entity.typeTime == 2 ){
                boolean within = isWithinListenTime(listeners, entity.departTime);
                if( within == false ){
                    postSocketEvent(entity.uuid, "接单设置不符", messageId);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A null departure time is refused. Each bound is enforced only while it is still in the
     * future. With start 10:00 and end 12:00, at 9:00 a departure at 9:30 or 13:00 is refused. At
     * 12:30 the end has passed, so a 13:00 departure is accepted, and after 10:00 the start bound
     * refuses nothing.
     */
    private boolean isWithinListenTime(OrderListenerEntity entity, Long orderDepartTime){
        if( orderDepartTime == null ) return false;

        long now = System.currentTimeMillis();
        Long startTime = entity.getStartTime();
        if( startTime!= null && now < startTime ){
            if( orderDepartTime < startTime ){
                return false;
            }
        }

        Long endTime = entity.getEndTime();
        if( endTime != null && now < endTime ){
            if(orderDepartTime > endTime ){
                return false;
            }
        }

        return true;
    }

    @Override
    public void stopListening() {
    }

    public void registerEvents(){
        EventBus.getDefault().register(this);
    }

    public void unregisterEvents(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches order events by type: 6 stores the push-enabled flag, 11 sends refuse parameters,
     * and 12 handles a dispatched order uuid. The socket types differ only in the two flags passed
     * on: 20201 gives false/false and 20206 true/true. 20202 gives true/false, but while
     * OrderDispatch is dispatching it calls releaseResources instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event){
        switch (event.type){
            case 6:
                if( event.data == null ) return;

                orderPushEnabled = (boolean) event.data;
                break;

            case 11:
                if( event.data == null ) return;

                updateDutyParams((HashMap) event.data);
                break;

            case 12:
                if( event.data == null ) return;
                onDispatchOrder((String)event.data);
                break;

            case 20201:
                handleSocketOrderPush(event, false, false, false);
                break;

            case 20202:
                if( OrderDispatch.getInstance().getDispatching() == false ){
                    handleSocketOrderPush(event, true, false, false);
                }else{
                    releaseResources();
                }
                break;

            case 20206:
                handleSocketOrderPush(event, true, true, true);
                break;

            default:
                break;
        }
    }

    /**
     * Pushes without orderDetailBean take the submitDuty path, which checks the duty status and
     * fetches the detail. Pushes that carry it go to acceptPushedOrder, which opens the order at
     * once, without the duty-status check or the screen and background checks of
     * handleGrabbedOrder. Missing data at either level is ignored silently.
     */
    private void handleSocketOrderPush(OrderEvent event, boolean isFromSocket,
                                       boolean isSocketReport, boolean isDispatchOrder){
        if( event.data == null ) return;

        SocketPushContent content = (SocketPushContent) event.data;
        if( content.data == null ) return;

        Integer loops = content.data.loops;
        Integer loopCnt = content.data.loopCnt;
        String stompMessageId = content.data.messageId;

        if( content.data.orderDetailBean == null ){
            submitDuty(content.orderUuid, isFromSocket,isSocketReport, loops, loopCnt, stompMessageId);
            return;
        }else {
            OrderEntity orderEntity = content.data.orderDetailBean;

            acceptPushedOrder(orderEntity, isFromSocket,isSocketReport, loops, loopCnt, stompMessageId);
        }
    }

    // 根据订单详情处理socket推送
    private void acceptPushedOrder(OrderEntity orderEntity,
                                   Boolean isFromSocket,
                                   Boolean isSocketReport,
                                   Integer loops, Integer loopCnt, String messageId){
        if( isFromSocket == null )return;

        // 是否符合听单设置
        boolean acceptable = checkOrderAcceptable(orderEntity, messageId);
        if( acceptable == false )return;

        OrderVO vo = OrderVO.createFrom(orderEntity);

        vo.setDistribute(isFromSocket);
        vo.setRedistribute(isSocketReport);

        vo.setLoops(loops);
        vo.setLoopCnt(loopCnt);

        reportedOrderIds.add(vo.uuid);
        orderReported = true;


        postSocketEvent(vo.uuid, "播报成功", messageId);
        view.navigateToOrder(vo.uuid, vo, userRepository.getUserInfoFromLocal() );
    }

    /**
     * Type 1 passes false to setConnectingState and type 2 passes true; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event){
        switch (event.type){
            case 1:
                view.setConnectingState(false);
                break;

            case 2:
                view.setConnectingState(true);
                break;
        }
    }

    /**
     * Dispatches duty events by type: 1 goes on duty, 2 goes off duty, 12 re-reads the status, 221
     * resets orderReported, and 11 treats event.data as the conflict message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent event){
        switch ( event.type ){
            case 1: // 上线
                startOnDuty();
                break;

            case 2: // 下线
                offDuty();
                break;

            case 12:
                setOnlineFlag(true);
                break;
            case 221:
                orderReported = false;
                break;
            case 11:
                handleCarConflict((String)event.data);
                break;
            default:
                break;
        }
    }

    // 通知订单详情
    private void onDispatchOrder(String uuid) {
        // dispatchComplete is called before the detail request, so it runs even if that request
        // fails; a failure only shows the network error.
        dispatchRepository.dispatchComplete(uuid);
        subscriptions.add(
                orderRepository.reqOrderDetail(uuid, true)
                        .compose(RxUtil.applySchedulers()).map(OrderVO::createFrom)
                        .subscribe(
                                orderVO->navigateToOrder(uuid, orderVO),
                                (e)-> onDispatchFailed(e)
                        )

        );
    }

    /**
     * The dispatch announcement is spoken before the busy check, so it is heard even when
     * isOrderAvailable refuses and the order is not opened.
     */
    private void navigateToOrder(String uuid, OrderVO orderVO){
        // 播放语音
        speakDispatchInfo(orderVO);
        if( isOrderAvailable(uuid) ){
            Navigate.openOrder( view.getContext(), orderVO);
        }
    }

    private void onDispatchFailed(Throwable e){
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    /**
     * For example, a real-time order from A to B with tip "5" and no remark is spoken as
     * "指派订单，实时，从A到B，调度费5元". Any typeTime other than 1 is announced as a booking with its formatted
     * departure time.
     */
    private void speakDispatchInfo(OrderVO vo) {
        StringBuilder builder = new StringBuilder();
        builder.append("指派订单");

        if (vo.typeTime == 1) {
            builder.append("，实时");
        } else {
            builder.append("，预约，" + DateUtil.format(vo.departTime));
        }

        builder.append( "，从"+vo.getOriginAddress() + "到" + vo.getDestAddress());

        String price = vo.getStrTip();
        if (!TextUtils.isEmpty(price)) {
            builder.append("，调度费" + price + "元");
        }


        if (!TextUtils.isEmpty(vo.remark)) {
            builder.append("，" + vo.remark);
        }

        SpeechUtil.speak(view.getContext(), builder.toString());
    }

    /**
     * Stores the passed flag as the repository's refuse status; releaseResources later sets it
     * back to false.
     */
    @Override
    public void onVisibilityChanged(boolean changed) {
        dutyRepository.setIsRefuseStatus(changed);
    }

    /**
     * Clears the refuse status after a delay taken from the system config's transfer interval,
     * used as milliseconds; without a config the delay is 3 ms. The timer's error handler clears
     * the status too, so it ends false in both cases.
     */
    @Override
    public void releaseResources() {
        SysConfigEntity entity = SysConfigUtils.getInstance().getConfig();
        long interval = 3;
        if(entity != null){
            interval = entity.getTransferOrderIntervals();
        }

        Observable.timer(interval,TimeUnit.MILLISECONDS).compose(RxUtil.applySchedulers()).subscribe(
                DutyPresenter.this::resetRefuseStatus,
                DutyPresenter.this::onRefuseResetFailed
        );
    }

    private void resetRefuseStatus(Long second){
        dutyRepository.setIsRefuseStatus(false);
    }

    private void onRefuseResetFailed(Throwable e){
        dutyRepository.setIsRefuseStatus(false);
        e.printStackTrace();
    }
}
