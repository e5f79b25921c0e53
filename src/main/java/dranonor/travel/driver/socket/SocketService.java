/*
 * Runs as a started Android service that owns one long-lived socket connection and a repeating
 * check on a main-thread Handler. On each heartbeat interval the check reconnects a closed or
 * failed socket while the user is logged in, uploads the current location or else a heartbeat,
 * updates duty time and logs, and closes the socket when the user is logged out. Other parts of
 * the app drive it by posting SocketEvent objects on EventBus, and the event's type code picks
 * connect, disconnect, logout, location, order or raw-send work. Each outgoing message pairs a
 * Header from buildHeader with a body and is sent through getOrCreateSocket, which creates the
 * socket lazily. The static instance is set in onCreate and cleared in onDestroy, so isRunning and
 * the other static checks report false before creation and after destruction.
 */
package dranonor.travel.driver.socket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.client.message.AndaMessage;
import dranonor.travel.driver.client.message.Header;
import dranonor.travel.driver.client.message.body.GetPosition;
import dranonor.travel.driver.client.message.body.HeartBeat;
import dranonor.travel.driver.client.message.body.Login;
import dranonor.travel.driver.client.message.body.OrderResponseBody;
import dranonor.travel.driver.client.message.body.RespPush;
import dranonor.travel.driver.client.message.body.UploadPosition;
import dranonor.travel.driver.client.message.body.UploadPostionList;
import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.common.AppManager;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.configurl.MyConfig;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.ToggleConfigEntity;
import dranonor.travel.driver.data.entity.UploadOrderEntity;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.MessageEvent;
import dranonor.travel.driver.jpush.JpushUtil;
import dranonor.travel.driver.service.ServiceNotificationHelper;
import dranonor.travel.driver.socket.message.UploadLocationMessage;
import dranonor.travel.driver.socket.utils.InfoUtils;
import dranonor.travel.driver.socket.utils.LocUtils;
import dranonor.travel.driver.socket.utils.NetLimitUtils;
import dranonor.travel.driver.util.DeviceUtil;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.utils.BackgroundUtil;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.NetworkUtil;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.SP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 长连接Socket服务
 */

public class SocketService extends Service {

    // 默认的心跳查询间隔时间
    public static final int DEFAULT_INTERVAL = 15 * 1000;

    private static final int NOTIFICATION_ID = 0x3E9;
    /**
     * Set in onCreate and nulled at the end of onDestroy; getInstance and the static status checks
     * read it, so callers get null whenever the service is not running.
     */
    private static SocketService instance;
    /**
     * Held statically so startWithListener can register a callback before the service exists;
     * onCreate calls it after injection, and startWithListener calls it at once when the service
     * already runs.
     */
    private static ServiceReadyListener readyListener;

    /**
     * Filled from AppConfig.PUSH_URL in onCreate and passed to the socket factory when the socket
     * is first created.
     */
    private static String wsUrl = "";
    private static final String Tag = "SocketService";
    private static final String TRANSMISSION_CONTROL_PROTOCOL = "tcp";

    /**
     * Null until the first connect or send creates it through getOrCreateSocket; disconnect2 only
     * closes it, so later reconnects reuse the same object, and only onDestroy clears it.
     */
    @Nullable
    private ISocket socket;
    private ServiceNotificationHelper notificationHelper;


    @Inject
    public UserRepository userRepository;

    @Inject
    public DutyRepository dutyRepository;

    @Inject
    public MessageRepository messageRepository;

    @Inject
    public DispatchRepository dispatchRepository;

    @Inject
    public OfflineRepository offlineRepository;

    @Inject
    public AnalyzeRepository analyzeRepository;

    @Inject
    public SP sp;

    /**
     * Created with no explicit Looper, so it binds to the thread that constructs the service (the
     * main thread), and heartbeatTask and its socket work run there.
     */
    private Handler handler = new Handler();

    /**
     * Re-posts itself after each run, spacing checks by getHeartbeatInterval; onCreate posts the
     * first run and onDestroy removes it.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {

            // Removes any other pending run, so only the re-post at the end stays queued and a
            // single chain of checks exists.
            handler.removeCallbacks(heartbeatTask);

            KLog.b(Tag, "-----> 定时检测触发");

            int appState;
            if (userRepository.isLogin()) {

                // A null socket and a closed one are handled alike: reconnect only when there is
                // network, but always try the upload, which falls back to sending a heartbeat.
                if (socket == null || !socket.isSocketOpen()) {
                    // Socket中断

                    if (NetworkUtil.isNetworkAvailable(SocketService.this)) {
                        connect2();// 有网络
                    }

                    // Socket不可用时仍尝试上传当前位置
                    uploadCurrentLocation();

                    // With the socket down, the app state comes from BackgroundUtil rather than
                    // from an uploaded message.
                    appState = BackgroundUtil.getAppState(SocketService.this);
                } else {
                    // Socket未中断

                    if (!socket.timerOperation()) { // if checkConnection failed
                        connect2(); // 尝试重连
                    }

                    // Gets the app state carried by the uploaded location, or the BackgroundUtil
                    // state when only a heartbeat was sent.
                    appState = uploadCurrentLocation();
                }

                // 更新上班时长
                dutyRepository.updateDutyTime(null);

                // 记录某个App状态下的在线时长
                dutyRepository.updateDutyLog(false, appState);

                // Log upload needs both the server toggle and the repository's own need check.
                if (isUploadLogEnabled()) {
                    if (analyzeRepository.needUploadLog()) {
                        analyzeRepository.uploadLogData();
                    }
                }

            } else {
                // A logged-out user keeps the timer running, but the socket is closed; the object
                // stays for reuse after the next login.
                if (socket != null) {
                    // 未登录，断开连接
                    disconnect2();
                }
            }

            // 间隔一段时间后再次进行检测
            handler.postDelayed(heartbeatTask, getHeartbeatInterval());
        }
    };

    private final List<UploadPosition> uploadPositions = new ArrayList<>();

    /**
     * Stores the listener before starting; if the service already exists, onCreate will not run
     * again, so the listener is told here directly.
     */
    public static void startWithListener(Context context, ServiceReadyListener listener) {
        readyListener = listener;
        if(isRunning() && readyListener != null){
            listener.onReady();
        }
        startService(context);
    }

    public static void startService(Context context) {
        Intent service = new Intent(Intent.ACTION_MAIN)
                .setClass(context, SocketService.class);
        // API 26 and above need startForegroundService; onCreate then calls startNotification.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    public static void startIfNotRunning(Context context) {
        if (!isRunning()) {
            startService(context);
        }
    }

    public static SocketService getInstance() {
        return instance;
    }

    public static void clearReadyListener(){
        readyListener = null;
    }

    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * 判断Socket是否可用
     */
    public static boolean isSocketOpen() {
        // Open only means the socket reports open; isSocketAlive also requires isAlive, which
        // sendLocation demands before it flushes cached points.
        return instance != null && instance.socket != null && instance.socket.isSocketOpen();
    }

    /**
     * 判断Socket是否连接成功
     */
    public static boolean isSocketAlive() {
        return instance != null && instance.socket != null && instance.socket.isSocketOpen() && instance.socket.isAlive();
    }

    private boolean isUploadLogEnabled() {
        // 是否需要上传日志
        ToggleConfigEntity toggleConfigEntity = userRepository.getToggleConfigEntity();
        // Only an upload status of exactly 1 enables log upload; a missing config disables it.
        return toggleConfigEntity != null && toggleConfigEntity.getUploadLogStatus() == 1;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before injection, so static callers may see the instance while its
        // repositories are still null.
        instance = this;

        wsUrl = AppConfig.PUSH_URL;
        KLog.b(Tag, "Service已启动！\nwsUrl = " + wsUrl);

        // 开启Service才显示通知栏，关闭Service移除通知栏
        notificationHelper = new ServiceNotificationHelper(this);

        // Must be undone in onDestroy; from here on, onSocketEvent receives SocketEvent posts on
        // the main thread.
        EventBus.getDefault().register(this);

        // 依赖注入
        Application.getAppComponent().inject(this);

        // Told after injection, so a listener may already use the service's repositories.
        if (readyListener != null) {
            readyListener.onReady();
        }

        // 位置上传工具
        LocUtils.getInstance().init(sp, userRepository);
        // LocUtils is a shared singleton: init with the injected repositories must come before
        // start, and onDestroy stops and resets it.
        LocUtils.getInstance().start(this);

        // 启动心跳定时器
        handler.postDelayed(heartbeatTask, getHeartbeatInterval());

        startNotification();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.b(Tag, "Service 已销毁！");

        // The timer is removed before disconnect2, so no queued check can reconnect the socket
        // after the service is torn down.
        stopNotification();

        EventBus.getDefault().unregister(this);

        // 停止定时器
        handler.removeCallbacks(heartbeatTask);

        // 关闭长连接
        disconnect2();

        LocUtils.getInstance().stop();
        LocUtils.getInstance().reset();
        InfoUtils.getInstance().clear();

        dispatchRepository.destoryNavi();

        // Clearing socket and instance only after the close lets disconnect2 still reach the
        // socket, and makes isRunning report false from here on.
        socket = null;
        instance = null;

        offlineRepository.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Type codes not listed here fall through with no action.
        switch (event.type) {

            case 1: // 启动长连接
                // With no open socket the token check is skipped and a fresh connection is built
                // instead.
                if (socket == null || !socket.isSocketOpen()) {
                    connect2();
                    return;
                }

                // 校验token
                userRepository.getUserInfo()
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::verifyToken, SocketService::ignoreErrorQuietly);
                break;
            case 2: // 断开长连接
                disconnect2();
                break;
            case 3: // 注销用户
                // Clears the upload order before logout, so LocUtils holds no order afterwards.
                LocUtils.getInstance().setOrder((UploadOrderEntity)null);
                userRepository.logout();
                JpushUtil.setJpushAlias(this, "");
                Navigate.openLogin(this);
                AppManager.getInstance().finishAllActivity();
                break;
            case 201:  // 上传点位信息
                Log.d(Tag, "上传点位信息");
                // buildUploadMessage may return null, which sendLocation ignores.
                sendLocation(LocUtils.getInstance().buildUploadMessage(SocketService.this, dutyRepository, dispatchRepository));
                break;
            case 101:  // 查询点位信息
                // A missing driver id ends the handler without sending; the cast requires the
                // posted data to be a String.
                if (event.data == null) {
                    return;
                }
                sendGetPosition((String) event.data);
                break;
            case 102:  // 设置上传点位的订单
                if (event.data == null) {
                    return;
                }
                LocUtils.getInstance().setOrder((UploadOrderEntity) event.data);
                break;
            case 103:  // 清除上传点位的订单
                LocUtils.getInstance().setOrder((UploadOrderEntity) null);
                break;
            case 9000: // 通过长连接发送信息
                // The data must be an AndaMessage or the cast throws ClassCastException.
                sendMessage2((AndaMessage) event.data);
                break;
            case 800: // 接单或拒单
                if (event.data == null) {
                    return;
                }
                // extraTwo is not checked and may reach sendOrderResponse as null, where it
                // becomes the reject mode.
                if (event.extra == null) {
                    return;
                }
                sendOrderResponse((String) event.data, (String) event.extra, (String) event.extraTwo);
                break;
            case 1000: // 检测流量

                NetLimitUtils.notifyIfNetLimited(this, userRepository, dutyRepository);
                break;
        }
    }

    private void verifyToken(DriverEntity driverEntity) {
        String newToken = driverEntity.token;
        String oldToken = InfoUtils.getInstance().getToken();
        // Reconnects whenever the fetched token differs from the cached one, including when no
        // token was cached yet, because equals(null) is false.
        if (!newToken.equals(oldToken)) {
            // token发生变化，长连接需要重连
            connect2();
        }
    }

    /**
     * 接单或拒单
     *
     * @param orderUuid  订单号
     * @param operation  操作
     * @param rejectMode 拒单类型
     */
    public void sendOrderResponse(String orderUuid, String operation, String rejectMode) {
        Header header = buildHeader(800);

        int promptType = 0;//语音播报类型1/非语音播报类型0
        // Only the exact operation text 播报成功 sets prompt type 1; any other value, including null,
        // keeps 0.
        if ("播报成功".equals(operation)) {
            promptType = 1;
        }

        // Reuses the client id chosen in buildHeader, so the header and the body agree.
        OrderResponseBody body = new OrderResponseBody(orderUuid, header.getClientId(), promptType, operation, rejectMode);

        sendMessage2(new AndaMessage(header, body));
    }

    /**
     * 关闭已有连接后重新连接长连接，异常只记录日志
     */
    private void connect2() {
        // 关闭已有Socket
        disconnect2();

        KLog.b(Tag, "connect()");
        // disconnect2 ran first, so connectSocket always starts from a closed socket object; any
        // failure is only logged, and the next heartbeat check retries.
        try {
            ISocket socketClient = getOrCreateSocket(true);// 不存在则新建
            socketClient.connectSocket();


        } catch (Exception e) {
            KLog.d(Tag, "启动长连接 出现异常！");

            e.printStackTrace();
        }
    }

    /**
     * 断开长连接，异常只记录日志
     */
    private void disconnect2() {
        KLog.b(Tag, "disconnect()");
        try {
            // Only closes; the socket object is kept, so connect2 and the send methods reuse it.
            if (socket != null) {
                socket.closeSocket();
            }
        } catch (Exception e) {
            KLog.d(Tag, "断开长连接 出现异常！");

            e.printStackTrace();
        }
    }

    /**
     * 上传当前位置信息，没有位置时发送心跳
     *
     * @return 当前的APP状态
     */
    private int uploadCurrentLocation() {
        UploadLocationMessage lastLocation = LocUtils.getInstance().buildUploadMessage(this, dutyRepository, dispatchRepository);
        // Sends a heartbeat when there is no location yet, so the server still hears from the
        // client on each interval.
        if (lastLocation == null) {
            sendHeartBeat();

            return BackgroundUtil.getAppState(SocketService.this);
        } else {

            // 上传点位
            sendLocation(lastLocation);

            return lastLocation.getAppStatus();
        }
    }

    @NonNull
    private ISocket getOrCreateSocket(boolean create) throws Exception {
        // With create false, a missing socket throws; every caller here passes true, so the throw
        // happens only when the factory yields null.
        if (socket == null && create) {
            socket = ISocketFactory.createSocket(this, wsUrl, TRANSMISSION_CONTROL_PROTOCOL);
        }

        if (socket == null) {
            throw new Exception("创建长连接失败");
        }

        return socket;
    }

    /**
     * 通过长连接发送信息，Socket不存在则新建，失败时只记录日志
     *
     * @param andaMessage
     */
    private void sendMessage2(AndaMessage andaMessage) {
        // Creates the socket when it is missing but never calls connectSocket; exceptions from
        // creation or sending are logged and swallowed.
        try {
            ISocket socketClient = getOrCreateSocket(true);// 不存在则新建
            socketClient.sendMessage(andaMessage);

        } catch (Exception e) {
            KLog.e(Tag, "发送消息失败！");
            e.printStackTrace();
        }
    }

    /**
     * Same path as sendMessage2, but failures reach the caller.
     */
    private void sendMessageOrThrow(AndaMessage andaMessage) throws Exception {
        ISocket socketClient = getOrCreateSocket(true);
        socketClient.sendMessage(andaMessage);
    }

    /**
     * 发送登录信息
     */
    public void sendLogin() {
        // The login carries the cached token from InfoUtils, which is why handleDriverInfo stores
        // the driver info just before calling this.
        String authorizationId = InfoUtils.getInstance().getToken();

        Header header = buildHeader(200);

        Login login = new Login(2, authorizationId,
                DeviceUtil.getManufacturer(), DeviceUtil.getModel(), DeviceUtil.getSystemVersion(),
                DeviceUtil.getDeviceId(this));

        AndaMessage andaMessage = new AndaMessage(header, login);

        sendMessage2(andaMessage);
    }

    /**
     * 发送心跳
     */
    public void sendHeartBeat() {
        Header header = buildHeader(100);

        HeartBeat heartBeat = new HeartBeat();

        AndaMessage andaMessage = new AndaMessage(header, heartBeat);

        sendMessage2(andaMessage);
    }

    /**
     * 上传点位信息
     *
     * @param positionBean
     */
    public void sendLocation(UploadLocationMessage positionBean) {
        if (positionBean == null) {
            return;
        }

        Header header = buildHeader(500);

        UploadPosition body = new UploadPosition();
        body.setAdcode(positionBean.getAdcode());//经纬度转的城市码
        body.setLocationUuid(positionBean.getLocationUuid());//位置对标志
        body.setDriverUuid(positionBean.getDriverUuid());//司机标志
        body.setVehicleUuid(positionBean.getVehicleUuid());//车标志
        body.setVehLvUuid(positionBean.getVehLvUuid());//车辆等级标志
        body.setOrderUuid(positionBean.getOrderUuid());//订单标志
        body.setPassengerUuid(positionBean.getPassengerUuid());//乘客标志
        body.setDistance(positionBean.getDistance());//距离
        body.setLat(positionBean.getLat());//纬度
        body.setLng(positionBean.getLng());//经度
        body.setAngle(positionBean.getAngle());//角度
        body.setAppid(positionBean.getAppid());
        body.setMileage(positionBean.getMileage());//里程
        // The upload time is stamped when the message is built, not taken from the location
        // message.
        body.setUploadTime(System.currentTimeMillis());
        body.setOrderStatus(positionBean.getOrderStatus());//订单状态
        body.setSpeed(positionBean.getSpeed());//速度
        body.setIsListen(positionBean.getIsListen());//是否听单
        body.setDepend(positionBean.getDepend());
        body.setAppStatus(positionBean.getAppStatus());//中台前端状态
        body.setDispatchUuid(positionBean.getDispatchUuid());
        body.setIsNavigation(positionBean.getIsNavigation());//是否开启导航

        // Each point is first cached in LocUtils under its location id, so it is kept while
        // offline or while the socket is down; when the socket is alive, the whole cached list is
        // sent, not only this point.
        LocUtils.getInstance().addPosition(body.getLocationUuid(), body);

        if (NetworkUtil.isNetworkAvailable(this)) {
            // 当前有网络
            if (isSocketAlive()) {
                // 长连接可用

                // 尝试把缓存中的点位队列发送到Server
                AndaMessage andaMessage = new AndaMessage(header, UploadPostionList.createFrom(LocUtils.getInstance().getPositionList()));
                sendMessage2(andaMessage);
            }
        }
    }

    /**
     * 查询点位信息
     *
     * @param driverUuid
     */
    public void sendGetPosition(String driverUuid) {
        // Null or empty ids are dropped before any message is built.
        if (TextUtils.isEmpty(driverUuid)) {
            return;
        }

        Header header = buildHeader(400);

        GetPosition getPosition = new GetPosition(1, driverUuid);

        AndaMessage andaMessage = new AndaMessage(header, getPosition);

        sendMessage2(andaMessage);
    }

    /**
     * Acknowledges a push by its id, using header type 301.
     */
    public void sendRespPush(String pushId) {
        Header header = buildHeader(301);

        RespPush respPush = new RespPush(pushId);

        AndaMessage andaMessage = new AndaMessage(header, respPush);

        sendMessage2(andaMessage);
    }

    public void fetchUserInfo() {
        // Errors are ignored, so no login is sent when the user info request fails.
        userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::handleDriverInfo, SocketService::ignoreError);
    }

    private void handleDriverInfo(DriverEntity driverEntity) {
        InfoUtils.getInstance().setDriverInfo(driverEntity);
        sendLogin();
    }

    /**
     * 解析收到的消息并通过EventBus发出通知
     *
     * @param json
     * @param pushId
     */
    public void showReceivedMessage(String json, String pushId) {
        // An empty push id drops the message before parsing.
        if (TextUtils.isEmpty(pushId)) {
            return;
        }

        AndaMessageEntity message = JSON.parseObject(json, AndaMessageEntity.class);

        StringBuilder sb = new StringBuilder();

        if(message != null) {
            // Shows the report text when present, else the content; a null parse result posts an
            // empty string.
            sb.append(TextUtils.isEmpty(message.getReport()) ? message.getContent() : message.getReport());
        }

        // Type 4 carries only the display text, while saveMessage's success path posts type 1 with
        // the type string in front.
        EventBus.getDefault().post(new MessageEvent(4, sb.toString()));

    }

    public void saveMessage(String json, String pushId) {
        if (TextUtils.isEmpty(pushId)) {
            return;
        }

        // 数据库保存消息
        AndaMessageEntity message = JSON.parseObject(json, AndaMessageEntity.class);
        // The push id becomes the stored message's uuid, so saving the same push twice uses the
        // same key.
        message.setUuid(pushId);

        // 保存消息
        messageRepository.saveMessage(message)
                .subscribe((result) -> onMessageSaved(message, result), SocketService::onSaveFailed);
    }

    private static void onMessageSaved(AndaMessageEntity message, Boolean result) {
        KLog.b(Tag, "-----> 保存消息成功：" + result);

        StringBuilder sb = new StringBuilder();

        if(message != null) {
            sb.append(message.getTypeStr());
            sb.append(",");
            sb.append(TextUtils.isEmpty(message.getReport()) ? message.getContent() : message.getReport());
        }

        // Posts, for example, "typeStr,report" as event type 1, only after the save succeeds.
        EventBus.getDefault().post(new MessageEvent(1, sb.toString()));
    }

    private static void onSaveFailed(Throwable e) {
        Logger.e("-----> 保存消息出现异常");
    }

    /**
     * 信息头
     *
     * @param type
     * @return
     */
    public Header buildHeader(int type) {
        // The client id falls back to the USER_UUID preference when InfoUtils has no uuid. The
        // type is the message code used by the senders: 100 heartbeat, 200 login, 301 push reply,
        // 400 position query, 500 location, 800 order response.
        String uuId = InfoUtils.getInstance().getUuid(); // 首选
        // 万一InfoUtils里面的uuid为空，则从SP里最拿
        String clientId = TextUtils.isEmpty(uuId) ? sp.getString("USER_UUID") : uuId;

        return new Header(type, AppConfig.appKey, clientId);
    }

    public void setSocketListener(ISocketListener listener) {
        // A listener set before the socket exists is dropped without notice; call this only after
        // a connect or send has created the socket.
        if (socket != null) {
            socket.setSocketListener(listener);
        }
    }

    public void startNotification() {
        notificationHelper.showNotification();
    }

    public void stopNotification() {
        // Leaves the foreground state, and passing true also removes its notification.
        stopForeground(true);
    }

    public int getHeartbeatInterval() {
        MyConfig config = ParseUtils.getInstance().getConfig();
        // A missing config or an interval under 5000 ms falls back to 15000 ms; for example 3000
        // gives 15000, while 8000 stays 8000.
        if (config != null && config.getInterval() >= 5 * 1000) {
            return config.getInterval();
        }

        return DEFAULT_INTERVAL;
    }

    private static void ignoreError(Throwable e) {
        // 忽略错误
    }

    private static void ignoreErrorQuietly(Throwable e) {
        // 忽略错误
    }

    /**
     * Called from onCreate after the repositories are injected, or from startWithListener when the
     * service is already running.
     */
    public interface ServiceReadyListener {
        void onReady();
    }

}
