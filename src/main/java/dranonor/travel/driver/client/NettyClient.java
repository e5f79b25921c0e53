/*
 * Keeps one TCP connection to the push server with Netty and turns its length-framed JSON messages
 * into client state and app events. connectSocket builds a single-thread event loop and a pipeline
 * ending in ClientHandler, whose callbacks run onOpen, onReceive and onClose on that loop.
 * onReceive updates the heartbeat bookkeeping, dispatchMessage acts on the header type, and the
 * raw text then goes to the listener. isSocketLogin, lastReceiveTime and timeoutCount are shared
 * between that loop and the callers of timerOperation and isAlive, hence volatile. closeSocket
 * releases the current handler before closing, so a later connectSocket starts from fresh state.
 */
package dranonor.travel.driver.client;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dranonor.travel.driver.client.message.AndaMessage;
import dranonor.travel.driver.client.message.Header;
import dranonor.travel.driver.client.message.body.RespPush;
import dranonor.travel.driver.event.OrderEvent;
import dranonor.travel.driver.socket.ISocket;
import dranonor.travel.driver.socket.ISocketListener;
import dranonor.travel.driver.socket.SocketPushContent;
import dranonor.travel.driver.socket.SocketPushType;
import dranonor.travel.driver.socket.SocketPushUtil;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.driver.socket.message.GetLocationOrderResponseMessage;
import dranonor.travel.driver.socket.message.LoginResponseMessage;
import dranonor.travel.driver.socket.message.UploadLocationResponseMessage;
import dranonor.travel.driver.socket.utils.LocUtils;
import dranonor.travel.utils.Logger;
import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * TCP 长连接（Netty）。
 * <p>
 * 报文格式：每个报文是一个 AndaMessage 的 JSON（UTF-8），前加 4 字节大端长度（不含这 4 字节）。
 * JSON 为 {"header":{"type":..,"appKey":..,"clientId":..,"timeMillis":..},"body":{..}}，
 * header.type 区分报文：100 心跳、200 登录、301 推送应答、400 查询点位、500 上传点位、700 同步、
 * 800 接单/拒单应答，服务端对这些报文以同一 type 应答；20201-20207、30202/30203、30401 为服务端推送，
 * 其 body 为推送内容（SocketPushContent），客户端收到后以 301 应答其 pushUuid。
 * <p>
 * 地址取自构造参数，形如 tcp://host:port。连接异步建立，连上后由 SocketService 拉取司机信息并发送登录。
 */
public class NettyClient implements ISocket {

    private static final String TAG = "NettyClient";

    /**
     * 单个报文的最大长度
     */
    public static final int MAX_FRAME_LENGTH = 1024 * 1024;

    /**
     * Ten seconds; a connection not made in time fails the connect future, which is only logged
     * below.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 10 * 1000;

    private final URI uri;
    private final SocketService socketService;
    /**
     * Volatile because callers set it while onReceive reads it on the event loop thread.
     */
    private volatile ISocketListener socketListener;

    /**
     * Created on demand in connectSocket and shut down in closeSocket; null while closed.
     */
    private EventLoopGroup group;
    /**
     * Set as soon as a connect starts, before it completes, so a second connectSocket finds an
     * open channel and returns.
     */
    private volatile Channel channel;
    /**
     * The handler of the current connection, kept so closeSocket can mark it released.
     */
    private ClientHandler handler;

    /**
     * True only between a successful login response (type 200) and the next open or close.
     */
    private volatile boolean isSocketLogin;
    /**
     * Epoch millis of the last message or open; 0 before the first open, which makes the idle time
     * huge and counts as a timeout.
     */
    private volatile long lastReceiveTime;
    /**
     * Consecutive heartbeat checks that found no message; reset by any received message or open.
     */
    private volatile int timeoutCount;

    /**
     * @param uri           长连接地址，tcp://host:port
     * @param socketService 所属的 Service；为 null 时（如单独使用）不发登录，推送应答由本类直接发送
     */
    public NettyClient(URI uri, SocketService socketService) {
        this.uri = uri;
        this.socketService = socketService;
    }

    @Override
    public boolean isSocketOpen() {
        Channel ch = channel;
        return ch != null && ch.isActive();
    }

    /**
     * Starts the connection and returns at once; the login follows when the channel becomes
     * active. A client that is already open or connecting is left as it is.
     */
    @Override
    public synchronized void connectSocket() throws Exception {
        Channel current = channel;
        if (current != null && current.isOpen()) {
            return;
        }
        String host = uri.getHost();
        int port = uri.getPort();
        if (TextUtils.isEmpty(host) || port <= 0) {
            throw new IllegalArgumentException("长连接地址无效：" + uri);
        }

        if (group == null || group.isShuttingDown()) {
            // One event loop thread serves the single channel; the threads are daemon threads, so
            // they do not keep the process alive.
            group = new NioEventLoopGroup(1, new DefaultThreadFactory("push-client", true));
        }

        // A new handler per attempt, so a handler released by closeSocket is never reused for a
        // new channel.
        final ClientHandler connectionHandler = new ClientHandler();
        handler = connectionHandler;
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MILLIS)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Inbound, the frame decoder reads the 4-byte length, strips it and passes
                        // whole frames to the UTF-8 decoder; outbound, text is encoded and then
                        // the prepender adds the length, so "{}" goes out as the length 2 in four
                        // bytes plus its two bytes. A frame above MAX_FRAME_LENGTH makes the
                        // decoder throw, and exceptionCaught then closes the channel.
                        ch.pipeline()
                                .addLast(new LengthFieldBasedFrameDecoder(MAX_FRAME_LENGTH, 0, 4, 0, 4))
                                .addLast(new LengthFieldPrepender(4))
                                .addLast(new StringDecoder(StandardCharsets.UTF_8))
                                .addLast(new StringEncoder(StandardCharsets.UTF_8))
                                .addLast(connectionHandler);
                    }
                });

        Logger.d(TAG, "-----> 正在连接长连接：" + host + ":" + port);
        ChannelFuture future = bootstrap.connect(host, port);
        channel = future.channel();
        // A failed channel ends up closed, so a later connectSocket passes the open check and
        // starts a new attempt.
        future.addListener(f -> {
            if (!f.isSuccess()) {
                Logger.e(TAG, "-----> 长连接连接失败：" + (f.cause() == null ? "" : f.cause().getMessage()));
            }
        });
    }

    @Override
    public synchronized void closeSocket() {
        // Login state is dropped at once, without waiting for the close to finish.
        isSocketLogin = false;
        if (handler != null) {
            // Released before the close so the channelInactive it triggers, and any message still
            // in flight, no longer reach onClose or onReceive.
            handler.released = true;
            handler = null;
        }
        Channel ch = channel;
        channel = null;
        if (ch != null) {
            ch.close();
        }
        if (group != null) {
            // No quiet period and at most one second before the loop threads stop; this call does
            // not wait for that.
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            group = null;
        }
    }

    /**
     * Called once per heartbeat check: a check that finds no message received within the
     * heartbeat interval counts as a timeout, and the third timeout in a row returns false (the
     * service then reconnects). Any received message resets the count.
     */
    @Override
    public boolean timerOperation() {
        // Example with a 30 s interval: three checks in a row that each find more than 30 s of
        // silence give counts 1, 2, 3 and return true, true, false; later checks keep returning
        // false until a message arrives.
        if (getIdleTime() > getHeartbeatInterval()) {
            timeoutCount++;
            return timeoutCount < 3;
        }
        return true;
    }

    /**
     * 判断连接是否存活：已连接、已登录，且三个心跳间隔内收到过报文
     */
    @Override
    public boolean isAlive() {
        // The window is three intervals; 3L makes the product a long.
        return isSocketOpen() && isSocketLogin && getIdleTime() <= getHeartbeatInterval() * 3L;
    }

    @Override
    public void sendMessage(String message) {
        Channel ch = channel;
        // Nothing is queued: a message sent while disconnected is dropped after the log line.
        if (ch == null || !ch.isActive()) {
            Logger.e(TAG, "-----> 长连接未连接，消息未发送");
            return;
        }
        ch.writeAndFlush(message);
    }

    /**
     * Serialized with fastjson; a header without a time is stamped with the sending time.
     */
    @Override
    public void sendMessage(AndaMessage andaMessage) {
        if (andaMessage == null) {
            return;
        }
        Header header = andaMessage.getHeader();
        // The caller's header object is changed in place; a time already set is kept.
        if (header != null && header.getTimeMillis() == 0) {
            header.setTimeMillis(System.currentTimeMillis());
        }
        sendMessage(JSON.toJSONString(andaMessage));
    }

    @Override
    public void setSocketListener(ISocketListener listener) {
        this.socketListener = listener;
    }

    private int getHeartbeatInterval() {
        // Without a service the default interval is used.
        return socketService != null ? socketService.getHeartbeatInterval() : SocketService.DEFAULT_INTERVAL;
    }

    private long getIdleTime() {
        return System.currentTimeMillis() - lastReceiveTime;
    }

    private void onOpen() {
        // Login state starts false on every open and turns true only after a successful login
        // response. The open itself counts as received, so the timeout count starts afresh.
        isSocketLogin = false;
        // Counts the open as traffic, so timerOperation reports no timeout before the first
        // message can arrive.
        lastReceiveTime = System.currentTimeMillis();
        timeoutCount = 0;
        Logger.d(TAG, "-----> 长连接已连接");
        if (socketService != null) {
            socketService.fetchUserInfo();
        }
    }

    private void onReceive(String text) {
        // Every message, heartbeat replies included, counts as traffic.
        lastReceiveTime = System.currentTimeMillis();
        timeoutCount = 0;
        Logger.d(TAG, "-----> 收到 长连接消息：" + text);
        // dispatchMessage catches its own exceptions, so the listener still gets text that failed
        // to parse.
        dispatchMessage(text);
        // Handed over after it was handled, so the listener already sees its effect (e.g. the
        // login state after a login response).
        ISocketListener listener = socketListener;
        if (listener != null) {
            listener.onReceiveMessage(text);
        }
    }

    private void dispatchMessage(String text) {
        try {
            JSONObject message = JSON.parseObject(text);
            JSONObject header = message.getJSONObject("header");
            if (header == null) {
                Logger.e(TAG, "-----> 消息缺少报文头，忽略");
                return;
            }
            int type = header.getIntValue("type");
            JSONObject body = message.getJSONObject("body");
            if (body == null) {
                // A missing body becomes an empty object, so the code below never works on a null
                // body.
                body = new JSONObject();
            }
            switch (type) {
                case 100:
                    Logger.d(TAG, "-----> 收到 心跳反馈报文");
                    break;
                case 200:
                    LoginResponseMessage loginResponse = body.toJavaObject(LoginResponseMessage.class);
                    isSocketLogin = loginResponse.getSuccess();
                    Logger.d(TAG, "-----> 收到 登录反馈报文：isSocketLogin ＝ " + isSocketLogin);
                    break;
                case 301:
                    Logger.d(TAG, "-----> 收到 推送应答的确认");
                    break;
                case 400:
                    Logger.d(TAG, "-----> 收到 获取最近一次\"上传的位置信息\"的反馈报文");
                    GetLocationOrderResponseMessage locationResponse = body.toJavaObject(GetLocationOrderResponseMessage.class);
                    // Posted on the default EventBus from the event loop thread.
                    EventBus.getDefault().post(new OrderEvent(4, locationResponse));
                    break;
                case 500:
                    Logger.d(TAG, "-----> 收到 上传位置反馈报文");
                    onUploadResponse(body.toJavaObject(UploadLocationResponseMessage.class));
                    break;
                case 700:
                    Logger.d(TAG, "-----> 收到 同步数据反馈报文");
                    break;
                case 800:
                    Logger.d(TAG, "-----> 收到 接单/拒单反馈报文");
                    break;
                default:
                    // Any type not listed above is treated as a server push.
                    onPush(type, header, body);
                    break;
            }
        } catch (Exception ex) {
            Logger.e(TAG, "-----> 解析推送消息 出现异常");
            ex.printStackTrace();
        }
    }

    /**
     * Points the server confirmed leave the upload cache; the rest go out again with the next
     * upload. Without an order uuid no fare event is posted.
     */
    private void onUploadResponse(UploadLocationResponseMessage response) {
        List<String> locationUuids = response.getLocationUuids();
        if (locationUuids != null) {
            for (String locationUuid : locationUuids) {
                LocUtils.getInstance().removePosition(locationUuid);
            }
        }
        if (TextUtils.isEmpty(response.getOrderUuid())) {
            return;
        }
        // A missing fare is reported as 0.
        double totalFare = response.getTotalFare() == null ? 0 : response.getTotalFare();
        EventBus.getDefault().post(new OrderEvent(5, response.getOrderUuid(), totalFare));
    }

    /**
     * The push is acknowledged by its pushUuid before it is stored or handled; 30401 is stored
     * as a message, every other push goes to SocketPushUtil.
     */
    private void onPush(int type, JSONObject header, JSONObject body) {
        SocketPushContent content = body.toJavaObject(SocketPushContent.class);
        // A body without opCode takes the header type, so a 20201 header gives opCode 20201.
        if (content.opCode == null) {
            content.opCode = type;
        }
        Logger.d(TAG, "-----> 收到 推送报文：opCode = " + content.opCode + " pushUuid = " + content.pushUuid);

        // Pushes without a pushUuid are still handled, only not acknowledged.
        if (!TextUtils.isEmpty(content.pushUuid)) {
            if (socketService != null) {
                socketService.sendRespPush(content.pushUuid);
            } else {
                // The acknowledgement has type 301 and reuses the appKey and clientId of the
                // received header.
                Header ack = new Header(301, header.getString("appKey"), header.getString("clientId"));
                sendMessage(new AndaMessage<>(ack, new RespPush(content.pushUuid)));
            }
        }

        // Without a service, PUSH_TYPE_30401 also goes to SocketPushUtil.
        if (content.opCode == SocketPushType.PUSH_TYPE_30401 && socketService != null) {
            socketService.saveMessage(body.toJSONString(), content.pushUuid);
        } else {
            SocketPushUtil.handlePush(content);
        }
    }

    private void onClose() {
        // Only login state is reset; the channel field is left to closeSocket, and isSocketOpen
        // already turns false once the channel is inactive.
        isSocketLogin = false;
        Logger.d(TAG, "-----> 长连接被关闭");
    }

    /**
     * One handler per connection. After closeSocket lets a connection go (a reconnect may already
     * be under way), its late events no longer touch the client's state.
     */
    private class ClientHandler extends SimpleChannelInboundHandler<String> {

        /**
         * Volatile because closeSocket sets it from the caller's thread while the event loop reads
         * it.
         */
        volatile boolean released;

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            if (!released) {
                onOpen();
            }
            // The event is passed on down the pipeline whether or not the handler was released.
            super.channelActive(ctx);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            if (!released) {
                onReceive(msg);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            if (!released) {
                onClose();
            }
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            Logger.e(TAG, "-----> 长连接出现异常：" + cause.getMessage());
            // Closing fires channelInactive, so an unreleased handler then runs onClose; the
            // exception itself is only logged.
            ctx.close();
        }
    }
}
