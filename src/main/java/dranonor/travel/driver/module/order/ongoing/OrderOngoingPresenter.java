/*
 * Runs the screen for an order in progress. It follows the order through statuses 20200, 20300 and
 * 20400, adds up trip mileage and sends position records to the server. Mileage is the sum of
 * three parts: a base mileage from the server or a saved record, a straight-line gap between the
 * server's last driver position and the first navigation fix, and the distance the line calculator
 * builds from points. A 5-second trace loop recomputes that sum, checks it against the last record
 * saved with LitePal and posts it as a socket event, while a 15-second watchdog restarts
 * navigation or switches to raw location fixes. init must run before anything else, and onDestroy
 * removes every posted runnable and unregisters from EventBus.
 */
package dranonor.travel.driver.module.order.ongoing;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dranonor.travel.driver.ALS.SyncDataHandle;
import dranonor.travel.driver.ALS.bean.ALSOrder;
import dranonor.travel.driver.ALS.bean.ALSSyncData;
import dranonor.travel.driver.ALS.bean.SyncDataBody;
import dranonor.travel.driver.R;
import dranonor.travel.driver.client.message.AndaMessage;
import dranonor.travel.driver.client.message.Header;
import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.AddressEntity;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.entity.PointEntity;
import dranonor.travel.driver.data.entity.UploadOrderEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.DutyEvent;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.module.order.ongoing.calculate.ICalculate;
import dranonor.travel.driver.module.order.ongoing.calculate.LineCalculateImpl;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.SocketEvent;
import dranonor.travel.driver.socket.SocketPushContent;
import dranonor.travel.driver.socket.message.GetLocationOrderResponseMessage;
import dranonor.travel.driver.socket.utils.LocationUtils;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.driver.util.GzipUtils;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;

/**
 * Keeps the state shared by three Handler loops (trace, navigation watchdog, wait timer), the
 * EventBus subscribers and the Rx request callbacks. The loops post to the looper of the thread
 * that built the presenter, and the subscribers are delivered on the main thread.
 */
public class OrderOngoingPresenter extends BasePresenter
        implements OrderOngoingContract.Presenter, LocationUtils.MyLocationListener {

    /**
     * Counted in trace ticks, not seconds: with a 5 s trace interval, 12 ticks put the 20300 voice
     * prompts about 60 s apart.
     */
    private static final int speechTickInterval = 12;

    /**
     * First whole-minute mark for the late-billing check in checkSpeech, which then moves it
     * forward as late time grows.
     */
    private static final int defaultLateMinutes = 5;
    private static final int oneMinuteMillis = 1000 * 60;

    /**
     * Period of traceRunnable, and so also how often mileage is recomputed and uploaded.
     */
    private static final int traceIntervalMillis = 1000 * 5;

    public AnalyzeRepository analyzeRepository;

    private OrderOngoingContract.View view;
    private OrderRepository orderRepository;
    private UserRepository userRepository;
    private DutyRepository dutyRepository;

    private Subscription timerSubscription;

    /**
     * Latest order snapshot. Every successful request replaces it whole, so status checks read the
     * most recent server status.
     */
    private OrderVO order;
    /**
     * Read once at construction and sent unchanged with the arrival request.
     */
    private int mileType;
    private String orderUuid;
    /**
     * Wait time and late-billing time in milliseconds. null means that counter is not running;
     * waitTimerRunnable adds 1000 to each one that is running, once per second.
     */
    private Long waitMillis;
    private Long lateBillingMillis;

    /**
     * Incremented on every checkSpeech call, including calls that return early, so the prompt
     * cadence keeps its count.
     */
    private int speechTick;
    private int lateSpeechMinutes = defaultLateMinutes;
    /**
     * Wall-clock time of the last near-origin prompt; it limits that prompt to one per minute.
     */
    private long lastNearOriginSpeechTime;

    /**
     * Last driver position the server reported, from a location response or from the restored
     * order detail. It is the start point of centerTripDistance.
     */
    private LatLng driverLatLng;
    /**
     * Only while this is true is the first navigation fix stored in naviLatLng.
     */
    private boolean centerPointEnabled;
    /**
     * Straight-line kilometres between driverLatLng and naviLatLng. It covers the gap between the
     * server's last position and the point where navigation picked up.
     */
    private double centerTripDistance;
    /**
     * Base mileage taken from the server or, after a rollback, from the last saved record. The
     * other two parts are added on top of it.
     */
    private double lastTripDistance;
    private boolean ignoreCenterMileage;
    /**
     * The calculator's accumulated distance divided by 1000, refreshed on each trace tick.
     */
    private double naviTripDistance;
    private LatLng naviLatLng;
    private ICalculate calculator;
    /**
     * Most recent position record. Each navigation or location fix overwrites it. The trace loop
     * uploads it, the watchdog reads its timeStamp, and the speech check reads its currentPoint.
     */
    private UploadOrderEntity uploadOrderEntity;
    private OrderViewModel orderViewModel;
    /**
     * Remaining route distance from the latest navigation info; a 201 map event clears it to null.
     */
    private Integer pathRetainDistance;
    /**
     * Set once by loadOrderDetail. The near-destination prompt waits until 10 s after this time.
     */
    private Long navStartTime;
    private SyncDataHandle syncDataHandle;
    /**
     * Cleared after the near-destination sound plays, so it plays at most once per presenter.
     */
    private boolean nearDestSoundPending = true;
    private LocationUtils locationUtils;
    /**
     * Number of consecutive navigation fixes with accuracy above 100. Any better fix resets it to
     * zero.
     */
    private int lowAccuracyCount;
    /**
     * Last raw fix received in location-point mode. callPassenger uses it to build the arrival
     * address.
     */
    private AMapLocation lastAMapLocation;

    /**
     * When true, mileage points come from raw location fixes instead of navigation callbacks, and
     * system location keeps running.
     */
    private boolean useLocationPoints;
    private boolean resumed;
    private boolean destroyed;

    /**
     * Navigation restarts since the last recovery. When it reaches retryThreshold, the watchdog
     * switches to location-point mode.
     */
    private int retryCount;
    /**
     * Defaults to 2; init replaces it with the value from SysConfigUtils.
     */
    private int retryThreshold = 2;
    /**
     * Defaults to 60 s; init replaces it with the configured number of seconds times 1000.
     */
    private int navTimeoutMillis = 1000 * 60;

    private Handler handler = new Handler();

    /**
     * One trace tick. It starts or stops system location to match the current mode, recomputes and
     * uploads mileage, then checks the voice prompts.
     */
    private Runnable traceRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Removing any queued copy first keeps at most one trace callback pending, even if
                // the runnable has been posted twice.
                handler.removeCallbacks(traceRunnable);
                //计算轨迹点的实时轨迹距离
                toggleLocationUpdates();
                calculateTripDistance();
                // 语音播报提示
                checkSpeech();
            } catch (Exception e) {
                // A throw is logged and the rest of the tick is skipped, so a failure in
                // calculateTripDistance also skips checkSpeech for that tick.
                analyzeRepository.insertCommonLog(4,
                        "Exception--->mTraceRun: " + e.getMessage());
            }
            // This repost sits outside the try, so the loop keeps running after an exception.
            handler.postDelayed(traceRunnable, traceIntervalMillis);
        }
    };

    /**
     * Valid navigation fixes since the last restart or the last 206 map event. More than 10 ends
     * location-point mode through resetLocationRetry.
     */
    private int naviLocationCount;

    /**
     * Makes restoreLastTrip run only after the first successful order-detail load.
     */
    private boolean initialized;
    private Runnable checkNaviBackRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(checkNaviBackRunnable);
            try {
                // 定期检查导航回调：长时间未更新或精度持续偏低则重启导航，重试过多则改用定位点计算里程
                if (useLocationPoints) {
                    // In location-point mode the watchdog only reschedules itself. Navigation
                    // fixes arriving in updateNaviLocation are what end that mode.
                    handler.postDelayed(checkNaviBackRunnable, 15 * 1000);
                    return;
                }
                if (order != null && order.subStatus != null) {
                    if (uploadOrderEntity != null) {
                        // The checks run in order: exhausted retries, then stale callbacks, then
                        // poor accuracy. With a threshold of 2, two restarts raise retryCount to 2
                        // and the next run switches modes and zeroes the count.
                        if (retryCount >= retryThreshold) {
                            Logger.e("useLocationType -----useLocationType = true");
                            analyzeRepository.insertCommonLog(4,
                                    "导航重试次数大于2 :retryCount= " + retryCount);
                            analyzeRepository.insertCommonLog(4,
                                    "开始使用定位点计算里程");
                            useLocationPoints = true;
                            retryCount = 0;
                            toggleLocationUpdates();
                        } else if (uploadOrderEntity.timeStamp != 0
                                && System.currentTimeMillis() - uploadOrderEntity.timeStamp >= navTimeoutMillis) {
                            // A timeStamp of 0 never counts as stale. With a 60 s timeout, a
                            // record stamped 61 s ago triggers a restart.
                            restartNavi(order);
                            analyzeRepository.insertCommonLog(4, "导航未更新: lowAccuracyCount=" + lowAccuracyCount);
                        } else if (lowAccuracyCount > 10) {
                            restartNavi(order);
                            analyzeRepository.insertCommonLog(4, "连续精度低: lowAccuracyCount=" + lowAccuracyCount);
                        }
                    } else {
                        // No position record at all means navigation has not yet delivered a
                        // usable fix, so it is restarted.
                        restartNavi(order);
                    }
                } else {
                    // A missing order or status only produces a log entry; the runnable is still
                    // reposted below.
                    analyzeRepository.insertCommonLog(4, "mUploadOrderEntity = null");
                }
            } catch (Exception e) {
                analyzeRepository.insertCommonLog(4, "Exception--->mCheckNaviBackRun: " + e.getMessage());
            }
            // Reposted outside the try, so the watchdog keeps running after an exception.
            handler.postDelayed(checkNaviBackRunnable, 1000 * 15);
        }
    };

    private Runnable waitTimerRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(waitTimerRunnable);
            // A null counter gives 0 and stays null. Otherwise the field is advanced and its new
            // value is used, for example 59000 becomes 60000.
            long waitMs = waitMillis == null ? 0 : (waitMillis += 1000);
            // Late-billing time advances only while isLateBilling is 3; in any other case null is
            // passed on.
            Long lateMs = ((lateBillingMillis == null || order.isLateBilling != 3) ?
                    null : (lateBillingMillis += 1000));
            checkFreeWait(waitMs, lateMs);
            handler.postDelayed(waitTimerRunnable, 1000);
        }
    };

    @Inject
    public OrderOngoingPresenter(OrderOngoingContract.View view, OrderRepository orderRepository,
                                 UserRepository userRepository, AnalyzeRepository analyzeRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
        this.dutyRepository = dutyRepository;
        // Mileage type is read here once, so a later change in the user repository does not affect
        // this order.
        mileType = userRepository.getMileType();
    }

    @Override
    public void setOrderUuid(String orderUuid) {

    }

    /**
     * Must be called once, before the other methods, because the loops, listeners and request
     * paths all read the fields set here. It starts the trace loop, watchdog, sync handler and
     * location listener, and registers with EventBus.
     */
    public void init(String orderUuid, OrderVO order, OrderViewModel orderViewModel) {
        analyzeRepository.insertCommonLog(3, "onCreate");
        this.orderUuid = orderUuid;
        this.order = order;
        this.orderViewModel = orderViewModel;
        // Reports the initial order id and status to the analyze repository; every later order
        // replacement reports again.
        analyzeRepository.syncOrderInfo(order.uuid, order.subStatus);
        ignoreCenterMileage = order.isIgnoreCenterMileage();
        view.showOrder(order);

        if (this.order.tempPrice != null && this.order.tempPrice > 0) {
            view.showFare(this.order.tempPrice);
        }
        // The calculator is created before the trace loop and the listeners start, because both
        // feed points into it.
        calculator = new LineCalculateImpl(analyzeRepository, this.orderUuid);
        // The first trace tick comes after 5 s. The watchdog first runs at 30 s, which gives
        // navigation time to deliver fixes before it is judged.
        handler.postDelayed(traceRunnable, traceIntervalMillis);
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new OrderEvent(6, true));
        dutyRepository.orderOngoingCreate();
        destroyed = false;
        handler.postDelayed(checkNaviBackRunnable, 1000 * 30);
        retryThreshold = SysConfigUtils.getInstance().getNaviRetryFailThreshold();
        navTimeoutMillis = SysConfigUtils.getInstance().getNaviRetryThreshold() * 1000;
        dutyRepository.setHasOrder(true);
        syncDataHandle = new SyncDataHandle((Application) view.getContext().getApplicationContext());
        syncDataHandle.start();
        // The listener's boolean result tells SyncDataHandle whether anything was sent.
        syncDataHandle.setSyncDataListener(this::uploadSyncData);
        locationUtils = LocationUtils.getInstance();
        locationUtils.setListener(this);
        // Location is started here, but the first trace tick stops it again unless location-point
        // mode is on.
        locationUtils.startLocation();
    }

    /**
     * Returns false once the screen is destroyed, so nothing is sent. Otherwise it attaches the
     * order id and, when navigation info exists, the remaining route distance and time. It then
     * wraps the compressed JSON in a message with header type 700 and posts it as socket event
     * 9000.
     */
    private boolean uploadSyncData(ALSSyncData alsSyncData) {
        if (destroyed) {
            Logger.debug("Test", "页面已销毁，不上传数据");
            return false;
        }
        ALSOrder alsOrder = new ALSOrder();
        alsOrder.setOrderUuid(orderUuid);
        // The LiveData value is null until the first navigation info arrives; in that case left
        // distance and time are left unset.
        NaviInfo naviInfo = (NaviInfo) orderViewModel.getNaviInfoLiveData().getValue();
        if (naviInfo != null) {
            alsOrder.setLeftDistance(naviInfo.getPathRetainDistance());
            alsOrder.setLeftTime(naviInfo.getPathRetainTime());
        }
        alsSyncData.setOrder(alsOrder);
        alsSyncData.setSychroInterval(2);
        Header header = new Header(700, AppConfig.appKey, userRepository.getUserUuid());
        header.setTimeMillis(System.currentTimeMillis());
        SyncDataBody syncDataBody = new SyncDataBody(GzipUtils.compress(GzipUtils.compress(JSON.toJSONString(alsSyncData))), userRepository.getUserUuid(),
                order.getPassengerUuid(), System.currentTimeMillis(), 8080, true);
        AndaMessage<SyncDataBody> message = new AndaMessage<>(header, syncDataBody);
        EventBus.getDefault().post(new SocketEvent(9000, message));
        return true;
    }

    /**
     * Counts one restart and zeroes both fix counters, so the watchdog judges the restarted
     * session from scratch. It then calls view.showOrderCost with the order.
     */
    private void restartNavi(OrderVO order) {
        naviLocationCount = 0;
        lowAccuracyCount = 0;
        retryCount += 1;
        view.showOrderCost(order);
        analyzeRepository.insertCommonLog(1, "重启导航");
    }

    @Override
    public void onLocation(AMapLocation amapLocation) {
        // Raw fixes are ignored unless location-point mode is on, because navigation callbacks
        // supply positions otherwise.
        if (useLocationPoints) {
            lastAMapLocation = amapLocation;
            analyzeRepository.insertLocationPointLog(amapLocation);
            // In status 20400 the fix becomes a mileage point. In other statuses only a position
            // record with mileage 0 is kept.
            if (order.subStatus == 20400) {
                uploadLocation(amapLocation);
            } else {
                uploadOrderEntity = buildLocationEntity(amapLocation, 0);
            }
        }
    }

    /**
     * Runs on every trace tick, so system location always catches up with useLocationPoints within
     * 5 s of a mode change.
     */
    private void toggleLocationUpdates() {
        if (useLocationPoints) {
            if (locationUtils != null) {
                locationUtils.startLocation();
            }
        } else {
            if (locationUtils != null) {
                locationUtils.stopLocation();
            }
        }
    }

    private void calculateTripDistance() {
        if (uploadOrderEntity != null) {
            // The status is stamped first, so an advance in status lets the record pass the check
            // below even if its mileage went down.
            uploadOrderEntity.orderStatus = order.subStatus;
        }
        if (calculator != null) {
            naviTripDistance = calculator.getDistance() / 1000.0;
        }
        // After destroy the calculator distance is still refreshed, but nothing is summed,
        // uploaded or saved.
        if (destroyed) {
            return;
        }
        // Total mileage in kilometres, for example 3.0 base + 0.4 gap + 1.25 calculated = 4.65.
        double tripDistance = lastTripDistance + centerTripDistance + naviTripDistance;
        if (uploadOrderEntity != null) {
            uploadOrderEntity.mileage = tripDistance;
        }
        UploadOrderEntity cacheOrderEntity = getUploadEntity();
        UploadOrderEntity lastUploadOrderEntity = DataSupport.where("orderUuid = ?", orderUuid).findLast(UploadOrderEntity.class);
        // The record is accepted when no saved record exists, when its mileage has not dropped, or
        // when its status is higher than the saved one. Accepted records are logged, posted as
        // socket event 102 and saved.
        if (lastUploadOrderEntity == null || getUploadEntity().mileage >= lastUploadOrderEntity.mileage || getUploadEntity().orderStatus > lastUploadOrderEntity.orderStatus) {
            updateSpeed(tripDistance);
            // 发送地图位置信息到服务器
            EventBus.getDefault().post(new SocketEvent(102, getUploadEntity()));
            cacheOrderEntity.save();
        } else {
            analyzeRepository.insertCommonLog(4, "uploadErrors：uploadOrderEntity：" + cacheOrderEntity.toString() + "\nlastUploadOrderEntity：" + lastUploadOrderEntity.toString());
            Logger.e("uploadErrors：uploadOrderEntity：" + cacheOrderEntity.toString() + "\nlastUploadOrderEntity：" + lastUploadOrderEntity.toString());
            // Rollback: if the saved record holds 5.2 and the current total is 4.8 with the same
            // status, the base becomes 5.2 and the order detail is fetched again.
            lastTripDistance = lastUploadOrderEntity.mileage;
            analyzeRepository.insertCommonLog(4, "历史的行程重新赋值 mLastTripDistance " + lastUploadOrderEntity.mileage);
            Logger.e("历史的行程重新赋值 mLastTripDistance " + lastUploadOrderEntity.mileage);
            onOrderDetailToggled(true);
        }
        analyzeRepository.insertCommonLog(1, "calculatePointByDistance-->tripDistance: "
                + tripDistance + " LastTripDistance = " + lastTripDistance + " mCenterTripDistance = " + centerTripDistance + " mNaviTripDistance = " + naviTripDistance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent socketEvent) {
        // Only 9001 events with data reach the sync handler, which is told that a sync response
        // arrived.
        if (socketEvent.type == 9001) {
            if (socketEvent.data == null) {
                return;
            }
            if (syncDataHandle != null) {
                syncDataHandle.onSyncResponse();
            }
        }
    }

    @Override
    public void start2() {
        super.start2();
        analyzeRepository.insertCommonLog(3, "onResume");
        // Each resume refetches the order detail with submitToService true, so the view catches up
        // with changes made while paused.
        resumed = true;
        destroyed = false;
        onOrderDetailToggled(true);
    }

    @Override
    public void detach() {
        super.detach();
        analyzeRepository.insertCommonLog(3, "onPause");
        // Only the resumed flag changes on pause; the Handler loops keep running until onDestroy.
        resumed = false;
    }

    public void onDestroy() {
        // The detail refresh timer is cancelled first, then every Handler loop is removed, so no
        // tick runs against a torn-down view.
        refreshMap();
        analyzeRepository.insertCommonLog(3, "onDestroy");
        destroyed = true;
        handler.removeCallbacks(traceRunnable);
        handler.removeCallbacks(waitTimerRunnable);
        handler.removeCallbacks(checkNaviBackRunnable);
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new SocketEvent(103));
        // Mirrors the OrderEvent(6, true) posted by init.
        EventBus.getDefault().post(new OrderEvent(6, false));
        dutyRepository.orderOngoingDestory();
        dutyRepository.setHasOrder(false);
        if (syncDataHandle != null) {
            syncDataHandle.stop();
        }
        if (locationUtils != null) {
            locationUtils.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent dutyEvent) {
        // The map is reset on duty event 22 only while the order is in status 20400.
        if (dutyEvent.type == 22 && order.subStatus == 20400) {
            view.resetMap();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        // Type 2 and type 20203 are handled outside the switch. Every path that reacts to the
        // order broadcasts OrderEvent 1111111.
        int type = orderEvent.type;
        if (type != 2) {
            if (type != 20203) {
                switch (type) {
                    case 4:
                        if (orderEvent.data == null) {
                            return;
                        }
                        GetLocationOrderResponseMessage data
                                = (GetLocationOrderResponseMessage) orderEvent.data;
                        // Responses for other orders are dropped.
                        if (!data.getOrderUuid().equals(orderUuid)) {
                            return;
                        }
                        // Missing or zero coordinates drop the whole response, so a blank server
                        // position never overwrites the base mileage.
                        if (data.getLat() != null && data.getLat() != 0
                                && data.getLng() != null && data.getLng() != 0) {
                            // The server's mileage becomes the base and its position the start of
                            // the gap; refreshOrder then recomputes the gap against the first
                            // navigation fix.
                            lastTripDistance = data.getMileage();
                            driverLatLng = new LatLng(data.getLat(), data.getLng());
                            refreshOrder();
                            if (data.getTotalFare() != null) {
                                view.showFare(data.getTotalFare());
                            }
                        } else {
                            return;
                        }
                        break;

                    case 20205:
                        if (orderEvent.data == null) {
                            return;
                        }
                        SocketPushContent socketPushContent2 = (SocketPushContent) orderEvent.data;
                        if (!orderUuid.equals(socketPushContent2.orderUuid)) {
                            return;
                        }
                        view.showMessage(order.getDistributeToOtherNotice());
                        EventBus.getDefault().post(new OrderEvent(1111111));
                        break;

                    case 5:
                        if (orderEvent.data == null || orderEvent.extra == null) {
                            return;
                        }
                        // This local shadows the field, which is why the comparison uses
                        // this.orderUuid.
                        String orderUuid = (String) orderEvent.data;
                        if (!orderUuid.equals(this.orderUuid)) {
                            return;
                        }
                        double totalFare = (double) orderEvent.extra;
                        view.showFare(totalFare);
                        // extraTwo set to true additionally shows the notice and broadcasts, in
                        // the same way as event 20205.
                        if (orderEvent.extraTwo != null && (boolean) orderEvent.extraTwo) {
                            view.showMessage(order.getDistributeToOtherNotice());
                            EventBus.getDefault().post(new OrderEvent(1111111));
                        }
                        break;

                    default:
                        break;
                }

            } else if (orderEvent.data == null) {
                return;
            } else {
                SocketPushContent socketPushContent = (SocketPushContent) orderEvent.data;
                // A push for a different order is ignored; a match broadcasts and refetches the
                // detail.
                if (!socketPushContent.data.orderUuid.equals(orderUuid)) {
                    return;
                }
                EventBus.getDefault().post(new OrderEvent(1111111));
                onOrderDetailToggled(true);
            }
        } else {
            EventBus.getDefault().post(new OrderEvent(1111111));
            view.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent mapEvent) {
        int type = mapEvent.type;
        switch (type) {
            case 206:
                if (mapEvent.data == null) {
                    return;
                }
                // Event 206 restarts the count of valid fixes without touching the retry state.
                naviLocationCount = 0;
                break;

            case 1001:
                view.updateMyLocation();
                break;

            case 201:
                pathRetainDistance = null;
                view.showRemainingDistanceAndTime(null, null);
                break;

            case 202:
                if (mapEvent.data == null) {
                    return;
                }
                NaviInfo naviInfo = (NaviInfo) mapEvent.data;
                pathRetainDistance = naviInfo.getPathRetainDistance();
                view.showRemainingDistanceAndTime(pathRetainDistance, naviInfo.getPathRetainTime());
                // 接近目的地时只播报一次
                if (nearDestSoundPending && pathRetainDistance < 200 && navStartTime != null
                        && System.currentTimeMillis() - navStartTime > 10000) {
                    nearDestSoundPending = false;
                    SoundUtils.getInstance().play(R.raw.order_near_dest);
                }
                break;

            case 203:
                // The view can ask for navigation fixes to be skipped entirely, in which case no
                // mileage point is taken.
                if (view.shouldSkipNaviLocation()) {
                    return;
                }
                if (mapEvent.data == null) {
                    return;
                }
                updateNaviLocation((AMapNaviLocation) mapEvent.data);
                break;

            case 204:
                if (mapEvent.data == null) {
                    return;
                }
                view.showAddress((AddressVO) mapEvent.data);
                break;

            case 901:
                if (mapEvent.data == null || mapEvent.extra == null) {
                    return;
                }
                if (syncDataHandle != null) {
                    // Event 901 needs both navigation info and the route path before the sync
                    // handler's index is updated.
                    syncDataHandle.updateCurrentIndex((NaviInfo) mapEvent.data, (AMapNaviPath) mapEvent.extra);
                }
                break;

            case 902:
                if (mapEvent.data == null) {
                    return;
                }
                if (syncDataHandle != null) {
                    // Event 902 hands the new route to the sync handler and also draws it.
                    syncDataHandle.setRoute((AMapNaviPath) mapEvent.data);
                }
                view.drawRoute((AMapNaviPath) mapEvent.data);
                break;

            default:
                break;
        }
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public String getOrderNo() {
        // Returns "" rather than null before an order exists; otherwise it returns the order's
        // busiUuid.
        if (order == null) {
            return "";
        }
        return order.getBusiUuid();
    }

    @Override
    public OrderVO getOrder() {
        return order;
    }

    @Override
    public String getStatusText() {
        // Returns the passenger phone, or "" when there is no order.
        return order == null ? "" : order.getPassengerPhone();
    }

    @Override
    public void onOrderDetailToggled(boolean submitToService) {
        // Always asks the view to redraw; requestOrderDetail lets the refresh timer skip the
        // redraw.
        requestOrderDetail(submitToService, true);
    }

    /**
     * submitToService is passed on to the repository, and updateView is passed to
     * showOrderWithReport. Errors go through the common network-error display.
     */
    public void requestOrderDetail(boolean submitToService, boolean updateView) {
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, submitToService)
                .map(OrderVO::createFrom).compose(RxUtil.applySchedulers())
                .subscribe(order -> onOrderDetailLoaded(updateView, order),
                        error -> onRequestError(error)));
    }

    private void onOrderDetailLoaded(boolean updateView, OrderVO order) {
        this.order = order;
        view.showOrderWithReport(order, updateView);
        analyzeRepository.syncOrderInfo(order.uuid, order.subStatus);
        // Restores the trip only on the first successful load, so later refreshes never reset the
        // base mileage from the order's driver data.
        if (!initialized) {
            initialized = true;
            restoreLastTrip();
        }
    }

    private void onRequestError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void handleError(Throwable error) {
        // Only a RequestError with the message "订单状态错误" (order status error) triggers a detail
        // refetch, which resyncs the local status; other errors are ignored here.
        if (error instanceof RequestError) {
            if ("订单状态错误".equals(((RequestError) error).getMsg())) {
                onOrderDetailToggled(true);
            }
        }
    }

    @Override
    public AddressVO getDestination() {
        if (order == null || order.subStatus == null) {
            return null;
        }
        AddressVO address = null;
        // Statuses 20200 and 20300 target the pickup origin, and 20400 the destination. Any other
        // status returns null.
        switch (order.subStatus) {
            case 20200:
            case 20300:
                address = new AddressVO();
                address.setAddress(order.originAddress);
                address.setAddressDetail(order.originAddressDetail);
                address.setLat(order.originLat);
                address.setLng(order.originLng);
                break;

            case 20400:
                address = new AddressVO();
                address.setAddress(order.destAddress);
                address.setAddressDetail(order.destAddressDetail);
                address.setLat(order.destLat);
                address.setLng(order.destLng);
                break;
        }
        return address;
    }

    @Override
    public LatLng getCurrentLatLng() {
        return userRepository.getLatLng();
    }

    @Override
    public OrderCostEntity getOrderCost() {
        if (order == null) {
            // An empty cost object stands in before an order exists, so callers need no null
            // check.
            return new OrderCostEntity();
        }
        return new OrderCostEntity(order.orderCostItemBean, order.drvTotalFare);
    }

    @Override
    public void startNavigation() {
        if (order == null || order.subStatus == null) {
            view.toast("订单状态异常");
            analyzeRepository.insertCommonLog(4, "订单状态异常");
            return;
        }
        // The slide action depends on status: 20400 sends the arrival request, 20300 the geton
        // request and 20200 the depart request. Any other status only shows loading.
        switch (order.subStatus) {
            case 20400:
                analyzeRepository.insertCommonLog(2, "滑动操作开始行程");
                callPassenger();
                break;

            case 20300:
                analyzeRepository.insertCommonLog(2, "滑动操作乘客上车");
                cancelOrder();
                break;

            case 20200:
                analyzeRepository.insertCommonLog(2, "滑动操作到达上车点");
                finishOrder();
                break;

            default:
                analyzeRepository.insertCommonLog(2, "滑动按钮重置按键显示");
                view.showLoading();
                break;
        }
    }

    @Override
    public void finishOrder() {
        // Depart request. The loading view is shown on subscribe and hidden after the request
        // ends, whether it succeeds or fails.
        subscriptions.add(orderRepository.reqDepart(orderUuid)
                .map(OrderVO::createFrom).compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showDepartLoading)
                .doAfterTerminate(this::hideDepartLoading)
                .subscribe(this::onDeparted, this::onDepartError));
    }

    private void showDepartLoading() {
        view.showLoadingView(true);
    }

    private void hideDepartLoading() {
        view.hideLoadingView();
    }

    private void onDeparted(OrderVO order) {
        this.order = order;
        view.showOrderStatus(order);
        analyzeRepository.syncOrderInfo(order.uuid, order.subStatus);
    }

    /**
     * Depart, geton and arrival failures all show loading, show the network error, and then may
     * refetch through handleError.
     */
    private void onDepartError(Throwable error) {
        view.showLoading();
        showNetworkError2(error, R.string.network_error, view, userRepository);
        handleError(error);
    }

    @Override
    public void arriveAtPickup() {
        // Late-billing request. A failure only shows the network error and does not run
        // handleError.
        subscriptions.add(orderRepository.lateBilling(orderUuid)
                .map(OrderVO::createFrom).compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLateBillingLoading)
                .doAfterTerminate(this::hideLateBillingLoading)
                .subscribe(this::onLateBilled, this::onLateBillingError));
    }

    private void showLateBillingLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLateBillingLoading() {
        view.hideLoadingView();
    }

    /**
     * Replaces the order and redraws without the report update, unlike a normal detail load.
     */
    private void onLateBilled(OrderVO orderVO) {
        this.order = orderVO;
        view.showOrderWithReport(orderVO, false);
        analyzeRepository.syncOrderInfo(orderVO.uuid, orderVO.subStatus);
    }

    private void onLateBillingError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void cancelOrder() {
        // Geton request. On success the order is replaced and the passenger info shown.
        subscriptions.add(orderRepository.reqGeton(orderUuid)
                .map(OrderVO::createFrom).compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showPickupLoading)
                .doAfterTerminate(this::hidePickupLoading)
                .subscribe(this::onPickedUp, this::onPickupError));
    }

    private void showPickupLoading() {
        view.showLoadingView(true);
    }

    private void hidePickupLoading() {
        view.hideLoadingView();
    }

    private void onPickedUp(OrderVO order) {
        this.order = order;
        view.showPassengerInfo(order);
        analyzeRepository.syncOrderInfo(order.uuid, order.subStatus);
    }

    private void onPickupError(Throwable error) {
        view.showLoading();
        showNetworkError2(error, R.string.network_error, view, userRepository);
        handleError(error);
    }

    @Override
    public void callPassenger() {
        // Final mileage is the larger of the in-memory total and the last saved record, so a
        // rollback never lowers the amount sent. For example, 4.8 in memory and 5.2 saved sends
        // 5.2.
        double mileage = lastTripDistance + centerTripDistance + naviTripDistance;
        UploadOrderEntity lastUploadOrderEntity = DataSupport.where("orderUuid = ?", orderUuid).findLast(UploadOrderEntity.class);
        if (lastUploadOrderEntity != null && lastUploadOrderEntity.mileage > mileage) {
            mileage = lastUploadOrderEntity.mileage;
        }
        analyzeRepository.insertCommonLog(1, "到达目的地 mileage=" + mileage);
        AddressEntity addressEntity;
        // The last raw fix gives the address; without one, the stored current location is used.
        // The third AddressEntity argument is the full address string.
        if (lastAMapLocation != null) {
            String district = lastAMapLocation.getAddress();
            String city = lastAMapLocation.getCity();
            String title = TextUtils.isEmpty(lastAMapLocation.getPoiName()) ? stripRegion(lastAMapLocation) : lastAMapLocation.getPoiName();
            addressEntity = new AddressEntity(city, title, district, "");
        } else {
            LocationEntity locationEntity = userRepository.getCurrentLocation();
            addressEntity = new AddressEntity(locationEntity.city,
                    locationEntity.addressTitle, locationEntity.addressDetail, "");
        }
        Logger.info("reqArriverEnd " + lastAMapLocation + " - " + addressEntity.toString());
        subscriptions.add(orderRepository.reqArrive(orderUuid, mileage, mileType, addressEntity)
                .map(OrderVO::createFrom).compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showArriveLoading)
                .doAfterTerminate(this::hideArriveLoading)
                .subscribe(this::onArrived, this::onArriveError));
        // Only logs the mileage sent; it does not change any state.
        updateSpeed(mileage);
    }

    private void showArriveLoading() {
        view.showLoadingView(true);
    }

    private void hideArriveLoading() {
        view.hideLoadingView();
    }

    private void onArrived(OrderVO order) {
        this.order = order;
        view.showOrderInfo(orderUuid, order);
        analyzeRepository.syncOrderInfo(order.uuid, order.subStatus);
    }

    private void onArriveError(Throwable error) {
        view.showLoading();
        showNetworkError2(error, R.string.network_error, view, userRepository);
        handleError(error);
    }

    /**
     * Removes the province, city and district text from the full address. For example, "P C D Main
     * St" with those three parts gives "   Main St".
     */
    private String stripRegion(AMapLocation item) {
        if (item == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        return item.getAddress().replace(item.getProvince(), "")
                .replace(item.getCity(), "")
                .replace(item.getDistrict(), "");
    }

    @Override
    public void setNavigating(boolean centerPointEnabled) {
        // Enables or disables capture of the first navigation fix for the gap distance.
        this.centerPointEnabled = centerPointEnabled;

    }

    @Override
    public void updateNaviLocation(AMapNaviLocation curLatLng) {
        analyzeRepository.insertNaviPointLog(curLatLng);
        try {
            // Runs first, so the first fix can set the gap baseline even if later steps throw.
            updateNaviPosition(curLatLng.getCoord());
            if (curLatLng.getAccuracy() > 100) {
                lowAccuracyCount += 1;
            } else {
                lowAccuracyCount = 0;
            }
            // Fixes with zero coordinates, or with no order status, are not counted, sent to the
            // sync handler or recorded.
            if (curLatLng.getCoord() != null && curLatLng.getCoord().getLongitude() != 0 && curLatLng.getCoord().getLatitude() != 0 && order != null && order.subStatus != null) {
                if (syncDataHandle != null) {
                    syncDataHandle.addLocation(curLatLng);
                }
                naviLocationCount += 1;
                // More than 10 valid fixes since the last restart means navigation has recovered,
                // so location-point mode ends.
                if (naviLocationCount > 10) {
                    resetLocationRetry();
                }
                UploadOrderEntity orderEntity;
                // In status 20400 the fix becomes a mileage point marked isNavigation 1. Other
                // statuses keep a bare record with mileage 0.
                if (order.subStatus == 20400) {
                    PointEntity point = new PointEntity();
                    point.setLat(curLatLng.getCoord().getLatitude());
                    point.setLon(curLatLng.getCoord().getLongitude());
                    point.setBearing(curLatLng.getBearing());
                    point.setSpeed(curLatLng.getSpeed());
                    // The point gets the current wall-clock time, which the watchdog later
                    // compares against the timeout.
                    point.setLoctime(System.currentTimeMillis());
                    point.setAccuracy(curLatLng.getAccuracy());
                    point.setMatchStatus(curLatLng.getMatchStatus());
                    orderEntity = buildNaviEntity(point, 1);
                    calculator.addPoint(point);
                } else {
                    orderEntity = new UploadOrderEntity();
                    orderEntity.timeStamp = System.currentTimeMillis();
                    orderEntity.currentPoint = new LatLng(curLatLng.getCoord().getLatitude(), curLatLng.getCoord().getLongitude());
                    orderEntity.angle = curLatLng.getBearing();
                    orderEntity.orderUuid = orderUuid;
                    orderEntity.passengerUuid = order.getPassengerUuid();
                    orderEntity.uploadTime = orderEntity.timeStamp;
                    orderEntity.orderStatus = order.subStatus;
                    orderEntity.mileage = 0d;
                    orderEntity.isNavigation = 1;
                }
                uploadOrderEntity = orderEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
            analyzeRepository.insertCommonLog(4, "Exception--->dealwithAMapNaviLocation: " + e.getMessage());
        }
    }

    /**
     * Leaves location-point mode and clears restarts. The next trace tick stops system location.
     */
    private void resetLocationRetry() {
        useLocationPoints = false;
        retryCount = 0;
    }

    @Override
    public void updateNaviPosition(NaviLatLng curLatLng) {
        if (curLatLng != null && curLatLng.getLatitude() != 0 && curLatLng.getLongitude() != 0) {
            // The baseline is captured only once, from the first valid fix after
            // centerPointEnabled is set; later fixes never move it.
            if (naviLatLng == null) {
                if (centerPointEnabled) {
                    naviLatLng = new LatLng(curLatLng.getLatitude(), curLatLng.getLongitude());
                    refreshOrder();
                }
            }
        }
    }

    @Override
    public void refreshOrder() {
        // No gap is added when the order ignores it or when either end point is missing.
        if (ignoreCenterMileage || driverLatLng == null || naviLatLng == null) {
            return;
        }
        // calculateLineDistance returns metres; dividing by 1000 gives kilometres, so 1500 m
        // becomes 1.5.
        centerTripDistance = AMapUtils.calculateLineDistance(driverLatLng, naviLatLng) / 1000.0f;
    }

    @Override
    public void updateSpeed(double mileage) {
        // Only logs the total and its three parts; no state changes.
        Logger.e("总的行驶里程：" + mileage +
                "\nmLastTripDistance = " + lastTripDistance +
                "\nmCenterTripDistance = " + centerTripDistance +
                "\nmNaviTripDistance = " + naviTripDistance);
    }

    @Override
    public boolean isNavigationActive() {
        // Returns the debug emulator flag from the user repository.
        return userRepository.getDebugEmulator();
    }

    @Override
    public void setOrderIds(Long waitMillis, Long lateBillingMillis) {
        // Any running wait timer is removed first, so calling this again never runs two timers. A
        // null wait time leaves no timer running.
        handler.removeCallbacks(waitTimerRunnable);
        this.waitMillis = waitMillis;
        this.lateBillingMillis = lateBillingMillis;
        if (waitMillis == null) {
            return;
        }
        checkFreeWait(this.waitMillis, this.lateBillingMillis);
        handler.postDelayed(waitTimerRunnable, 1000);
    }

    @Override
    public void loadOrderDetail() {
        // Only the first call sets the time, so the near-destination delay counts from the first
        // load.
        if (navStartTime == null) {
            navStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean isArrived() {
        // When isVrPhoneNum is 1, the order id is stored under KEY_SHOW_ANONYMOUS_ORDER before
        // returning true.
        if (order.isVrPhoneNum == 1) {
            userRepository.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderUuid);
            return true;
        }
        return false;
    }

    @Override
    public boolean isOrderFinished() {
        // True only when the order status is 20400.
        return order != null && order.subStatus != null && order.subStatus == 20400;
    }

    @Override
    public void switchToDetail() {
        // Cancelling an existing timer first keeps at most one refresh timer running.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
        // 每秒触发一次，每15次重新获取订单信息
        timerSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onTimerTick, OrderOngoingPresenter::ignoreError);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private void onTimerTick(Long tick) {
        view.clearRoute();
        // The route is cleared every second. The detail is refetched without a redraw at 15, 30,
        // 45 s and so on; tick 0 is skipped.
        if (tick > 0 && tick % 15 == 0) {
            requestOrderDetail(true, false);
        }
    }

    @Override
    public void refreshMap() {
        // Cancels the refresh timer if one is running; onDestroy calls this first.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    private void checkFreeWait(long waitMillis, Long lateMillis) {
        // Positive remain means the free wait time is used up. For remain ≤ 0, the minutes left
        // are rounded up.
        long remain = waitMillis - order.freeWaitTime;
        long remainMinutes = 0;
        if (remain <= 0) {
            // Example: remain = -90000 gives 90000 / 60000 = 1, and since -90000 % 60000 = -30000
            // is negative the result becomes 2.
            remainMinutes = Math.abs(remain) / oneMinuteMillis;
            remainMinutes = remain % oneMinuteMillis < 0 ?
                    remainMinutes + 1 : remain % oneMinuteMillis == 0 ?
                    remainMinutes : remainMinutes;
        }
    }

    public void setLocationPointMode(boolean value) {
        // Location is started even when the mode is being turned off; the next trace tick stops it
        // again.
        useLocationPoints = value;
        locationUtils.startLocation();
    }

    private void restoreLastTrip() {
        // Only status 20400 restores anything. Driver mileage and position are adopted when the
        // mileage is positive and both coordinates are nonzero.
        if (order.subStatus == 20400) {
            if (order.driver != null && order.driver.mileage != null && order.driver.mileage > 0 &&
                    order.driver.lat != null && order.driver.lat != 0 && order.driver.lng != null &&
                    order.driver.lng != 0) {
                lastTripDistance = order.driver.mileage;
                driverLatLng = new LatLng(order.driver.lat, order.driver.lng);
                refreshOrder();
            }
            // Event 101 is posted in 20400 even when the driver data was incomplete.
            EventBus.getDefault().post(new SocketEvent(101, orderUuid));
        }
    }

    private void uploadLocation(AMapLocation amapLocation) {
        PointEntity point = new PointEntity();
        point.setLat(amapLocation.getLatitude());
        point.setLon(amapLocation.getLongitude());
        point.setLoctime(amapLocation.getTime());
        point.setSpeed(amapLocation.getSpeed());
        point.setBearing(amapLocation.getBearing());
        point.setAccuracy(amapLocation.getAccuracy());
        // Only status 20400 feeds the calculator. The record is still rebuilt in every status and
        // marked isNavigation 2.
        if (order != null && order.subStatus == 20400) {
            calculator.addPoint(point);
        }
        uploadOrderEntity = buildNaviEntity(point, 2);
    }

    private UploadOrderEntity buildNaviEntity(PointEntity entity, int navigationState) {
        UploadOrderEntity orderEntity = new UploadOrderEntity();
        orderEntity.timeStamp = entity.getLoctime();
        orderEntity.currentPoint = new LatLng(entity.getLat(), entity.getLon());
        orderEntity.angle = entity.getBearing();
        orderEntity.orderUuid = orderUuid;
        orderEntity.passengerUuid = order.getPassengerUuid();
        // Mileage is the current total at build time; the next trace tick overwrites it with a
        // fresher sum.
        orderEntity.mileage = lastTripDistance + centerTripDistance + naviTripDistance;
        orderEntity.uploadTime = entity.getLoctime();
        orderEntity.orderStatus = order.subStatus;
        orderEntity.speed = entity.getSpeed();
        orderEntity.isNavigation = navigationState;
        return orderEntity;
    }

    private UploadOrderEntity buildLocationEntity(AMapLocation amapLocation, double mileage) {
        UploadOrderEntity orderEntity = new UploadOrderEntity();
        // timeStamp holds the fix time while uploadTime holds the current time, unlike
        // buildNaviEntity, which uses the fix time for both.
        orderEntity.timeStamp = amapLocation.getTime();
        orderEntity.currentPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        orderEntity.angle = amapLocation.getBearing();
        orderEntity.orderUuid = orderUuid;
        orderEntity.passengerUuid = order.getPassengerUuid();
        orderEntity.mileage = mileage;
        orderEntity.uploadTime = System.currentTimeMillis();
        orderEntity.orderStatus = order.subStatus;
        orderEntity.speed = amapLocation.getSpeed();
        orderEntity.isNavigation = 2;
        return orderEntity;
    }

    // 检测是否该语音播报了
    private void checkSpeech() {
        speechTick ++;
        if (order == null || order.subStatus == null) {
            return;
        }
        switch (order.subStatus) {
            case 20200:
                // The near-origin prompt plays when under 100 m remain, at most once every 60 s.
                if (pathRetainDistance != null && pathRetainDistance < 100
                        && System.currentTimeMillis() - lastNearOriginSpeechTime > 60 * 1000) {
                    lastNearOriginSpeechTime = System.currentTimeMillis();
                    SoundUtils.getInstance().play(R.raw.speech_order_near_origin);
                }
                break;

            case 20300:
                Logger.debug("Test", "checkSpeech WAIT_PASSENGER_GET_ON");
                if (order.isLateBilling == 3) {
                    // 更新下一次迟到播报的分钟数
                    if (lateBillingMillis != null &&
                            lateBillingMillis / oneMinuteMillis >= lateSpeechMinutes
                            && lateBillingMillis % oneMinuteMillis <= 20 * 1000) {
                        lateSpeechMinutes = (int) (lateBillingMillis / oneMinuteMillis + 2);
                    }
                } else {
                    // Without late billing, the prompt is judged only every 12th tick, about once
                    // a minute.
                    if (speechTick % speechTickInterval != 0) {
                        return;
                    }
                    float distance = distanceToDrvArrival();
                    // More than 200 m from the driver arrival point plays the need-to-start
                    // prompt. Otherwise the late prompt plays once the wait exceeds the free wait
                    // time.
                    if (distance > 200) {
                        SoundUtils.getInstance().play(R.raw.speech_order_need_start);
                    } else if (waitMillis != null && waitMillis > order.freeWaitTime) {
                        SoundUtils.getInstance().play(R.raw.speech_order_late);
                    }
                }
                break;

            case 20400:
                break;
        }
    }

    private float distanceToDrvArrival() {
        // Returns 0 when the arrival point or the current position is missing, which always counts
        // as within 200 m.
        if (order == null || order.drvArrLat == null || order.drvArrLng == null
                || order.drvArrLat == 0 || order.drvArrLng == 0 || uploadOrderEntity == null
                || uploadOrderEntity.currentPoint == null) {
            return 0f;
        }
        return AMapUtils.calculateLineDistance(uploadOrderEntity.currentPoint,
                new LatLng(order.drvArrLat, order.drvArrLng));
    }

    private UploadOrderEntity getUploadEntity() {
        // Builds a record lazily from the stored current location. In status 20400 that point also
        // feeds the calculator, so every later call reuses the same record.
        if (uploadOrderEntity == null) {
            LocationEntity locationEntity = userRepository.getCurrentLocation();
            PointEntity entity = new PointEntity();
            entity.setLat(locationEntity.lat);
            entity.setLon(locationEntity.lng);
            entity.setLoctime(locationEntity.timeStmap);
            entity.setSpeed(locationEntity.speed);
            entity.setBearing(locationEntity.angle);
            entity.setAccuracy(locationEntity.accuracy);
            if (order != null && order.subStatus == 20400) {
                calculator.addPoint(entity);
            }
            uploadOrderEntity = buildNaviEntity(entity, 2);
        }
        return uploadOrderEntity;
    }

}
