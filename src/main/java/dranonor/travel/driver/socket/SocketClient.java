/*
 * WebSocket transport for the long connection, built on Java-WebSocket and reporting to a
 * SocketService. On open it resets login state and asks the service to fetch user info. Each
 * received text frame refreshes the receive timestamp, clears the timeout counter and is parsed
 * with fastjson. It is then routed by type to login tracking, push acknowledgement and handling,
 * or EventBus order events. The service's heartbeat interval drives the liveness checks.
 */
package dranonor.travel.driver.socket;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;

import java.net.URI;

import dranonor.travel.driver.client.message.AndaMessage;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.socket.message.GetLocationOrderResponseMessage;
import dranonor.travel.driver.socket.message.LoginResponseMessage;
import dranonor.travel.driver.socket.message.PushMessage;
import dranonor.travel.driver.socket.message.UploadLocationResponseMessage;
import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.utils.TypeUtil;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient implements ISocket {

    /**
     * True only after a LOGIN_RESPONSE reports success; reset to false on each open.
     */
    private boolean isSocketLogin;
    /**
     * Consecutive liveness checks that found the link idle past the heartbeat interval; every
     * received message clears it.
     */
    private int     timeoutCount;
    private SocketService socketService;
    /**
     * Wall-clock millis of the last received message; zero until the first one arrives, so idle
     * time is very large before then.
     */
    private long lastReceiveTime;

    public SocketClient(URI serverURI, SocketService socketService) {
        super(serverURI);
        this.socketService = socketService;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        isSocketLogin = false;
        socketService.fetchUserInfo();
        KLog.b("-----> 正在启动长连接");
    }

    @Override
    public void onMessage(String message) {
        lastReceiveTime = System.currentTimeMillis();
        timeoutCount = 0;
        KLog.b("-----> 收到 长连接推送消息");
        logRawMessage(message);
        dispatchMessage(message);
    }

    /**
     * Logging failures are caught and printed, so a bad frame never keeps dispatchMessage from
     * running.
     */
    private void logRawMessage(String message) {
        try {
            KLog.a(message);
        } catch (Exception ex) {
            ex.printStackTrace();
            KLog.e("-----> 收到的推送消息 不是json格式");
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Once the service is dropped, the liveness checks use the fixed 15-second interval.
        socketService = null;
        KLog.b("-----> 长连接被关闭");
        KLog.b("----->\ncode = " + code + "\nreason = " + reason + "\nremote = " + remote);
    }

    @Override
    public void onError(Exception ex) {
        KLog.b("-----> 长连接出现异常");
        logError(ex);
    }

    /**
     * Prefers the exception's own message and falls back to its cause's message when that is
     * empty; logs nothing if the exception is null or both messages are empty.
     */
    private void logError(Exception ex) {
        if (ex == null) {
            return;
        }
        String errorMsg = ex.getMessage();
        if (TextUtils.isEmpty(errorMsg) && ex.getCause() != null) {
            errorMsg = ex.getCause().getMessage();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            KLog.e("-----> 异常原因：" + errorMsg);
        }
    }

    @Override
    public boolean timerOperation() {
        // Each call that finds the link idle longer than the heartbeat interval bumps
        // timeoutCount, and only a received message resets it; e.g. with 15000 ms and no traffic,
        // the first two calls return true and the third returns false.
        long idleTime = getIdleTime();
        int heartbeatInterval = this.socketService != null ?this.socketService.getHeartbeatInterval():(15 * 1000);
        if (idleTime > heartbeatInterval) {
            timeoutCount++;
            if (timeoutCount > 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断连接是否存活
     */
    @Override
    public boolean isAlive() {
        // Same check as timerOperation on the same counter, so calling both reaches false sooner.
        long idleTime = getIdleTime();
        int heartbeatInterval = this.socketService != null ?this.socketService.getHeartbeatInterval():(15 * 1000);
        if (idleTime > heartbeatInterval) {
            timeoutCount++;
            if (timeoutCount > 2) {
                return false;
            }
        }
        return true;
    }

    private long getIdleTime() {
        return System.currentTimeMillis() - lastReceiveTime;
    }

    private void dispatchMessage(String text) {
        try {
            // Parses once as the base Message to read its type, then reparses the same text as the
            // type-specific class; any parse or handling exception is caught below and the frame
            // is dropped.
            Message message = JSON.parseObject(text, Message.class);
            switch (message.getType()) {
                case LOGIN_RESPONSE:
                    LoginResponseMessage loginResponseMessage = JSON.parseObject(text, LoginResponseMessage.class);
                    isSocketLogin = loginResponseMessage.getSuccess();
                    KLog.b("-----> 收到 登录反馈报文：isSocketLogin ＝ " + isSocketLogin);
                    break;
                case PUSH:
                    PushMessage pushMessage = JSON.parseObject(text, PushMessage.class);
                    SocketPushContent socketPushContent = JSON.parseObject(pushMessage.getContent(), SocketPushContent.class);
                    KLog.b("-----> 收到 推送报文：pushUuid = " + socketPushContent.pushUuid);
                    // The push is acknowledged by its pushUuid before it is stored or handled.
                    socketService.sendRespPush(socketPushContent.pushUuid);
                    // The null check keeps the Integer from unboxing into a NullPointerException;
                    // a push without an opCode goes to SocketPushUtil.
                    if (socketPushContent.opCode != null && socketPushContent.opCode == SocketPushType.PUSH_TYPE_30401) {
                        socketService.saveMessage(pushMessage.getContent(), socketPushContent.pushUuid);
                    } else {
                        SocketPushUtil.handlePush(socketPushContent);
                    }
                    break;
                case UPLOAD_LOCATION_RESPONSE:
                    KLog.b("-----> 收到 上传位置反馈报文");
                    UploadLocationResponseMessage uploadLocationResponseMessage = JSON.parseObject(text, UploadLocationResponseMessage.class);
                    // Without an order uuid, no order event is posted.
                    if (TextUtils.isEmpty(uploadLocationResponseMessage.getOrderUuid())) {
                        return;
                    }
                    EventBus.getDefault().post(new OrderEvent(5,
                            uploadLocationResponseMessage.getOrderUuid(),
                            TypeUtil.getValue(uploadLocationResponseMessage.getTotalFare())));
                    break;
                case GET_LOCATION_ORDER_RESPONSE:
                    KLog.b("-----> 收到 获取最近一次\"上传的位置信息\"的反馈报文");
                    GetLocationOrderResponseMessage getLocationOrderResponseMessage = JSON.parseObject(text, GetLocationOrderResponseMessage.class);
                    EventBus.getDefault().post(new OrderEvent(4, getLocationOrderResponseMessage));
                    break;
                case HEART_BEAT:
                    KLog.b("-----> 收到 心跳反馈报文");
                    break;
            }
            return;
        } catch (Exception ex) {
            KLog.b("-----> 解析推送消息 出现异常");
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isSocketOpen() {
        return isOpen();
    }

    @Override
    public void connectSocket() throws InterruptedException {
        // Blocks the calling thread until the handshake completes or fails.
        connectBlocking();
    }

    @Override
    public void closeSocket() {
        close();
    }

    @Override
    public void sendMessage(String message) {
        send(message);
    }

    @Override
    public void sendMessage(AndaMessage andaMessage) {
        // Serializes the message to JSON with fastjson and sends it as one text frame.
        sendMessage(JSON.toJSONString(andaMessage));
    }

    @Override
    public void setSocketListener(ISocketListener listener) {
    }
}
