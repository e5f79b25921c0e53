/*
 * Stand-in for the dispatch server's push channel: a plain TCP server (Netty) that the app's
 * NettyClient connects to. It answers login (200), heartbeats (100), position uploads (500),
 * position queries (400), sync data (700), order responses (800) and push acks (301), keeps the
 * logged-in drivers' channels by driver uuid and by token, and lets the REST stand-in push an
 * order offer or any other push (20201-20207, 30202/30203, 30401) to a connected driver. No real
 * dispatching happens here. Wire format: see PushFrames.
 */
package stubserver.push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.DefaultThreadFactory;

public class PushServer {

    /**
     * What the REST stand-in may plug in; every method has a plain default.
     */
    public interface Hooks {
        /** Whether a login with this driver uuid and token is accepted (default: any non-empty token). */
        default boolean acceptLogin(String driverUuid, String token) {
            return token != null && !token.isEmpty();
        }

        /** The fare of an order after this many kilometres, or null when the order is not priced. */
        default Double fareFor(String orderUuid, double mileage) {
            return null;
        }

        /** Every message a driver sends, after the server has answered it (runs on a Netty thread). */
        default void onMessage(String driverUuid, int type, JSONObject body) {
        }
    }

    /** One connected driver. */
    static final class Session {
        final Channel channel;
        volatile String driverUuid;
        volatile String token;
        volatile String appKey;
        /** The newest uploaded position, as the app sent it. */
        volatile JSONObject lastPosition;

        Session(Channel channel) {
            this.channel = channel;
        }
    }

    private final int requestedPort;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** pushUuid -> acknowledged by the driver. */
    private final Map<String, Boolean> pushes = new ConcurrentHashMap<>();
    private volatile Hooks hooks = new Hooks() {
    };

    private EventLoopGroup boss;
    private EventLoopGroup workers;
    private Channel serverChannel;

    /** @param port the TCP port to listen on; 0 picks a free one (see {@link #port()}). */
    public PushServer(int port) {
        this.requestedPort = port;
    }

    public void setHooks(Hooks hooks) {
        this.hooks = hooks == null ? new Hooks() {
        } : hooks;
    }

    Hooks hooks() {
        return hooks;
    }

    /** Binds the port on all interfaces; returns once the server listens. */
    public synchronized PushServer start() throws InterruptedException {
        if (serverChannel != null) {
            return this;
        }
        boss = new NioEventLoopGroup(1, new DefaultThreadFactory("push-boss", true));
        workers = new NioEventLoopGroup(2, new DefaultThreadFactory("push-worker", true));
        ServerBootstrap bootstrap = new ServerBootstrap()
                .group(boss, workers)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_REUSEADDR, true)
                .childOption(ChannelOption.TCP_NODELAY, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        PushFrames.install(ch.pipeline());
                        ch.pipeline().addLast(new PushChannelHandler(PushServer.this, new Session(ch)));
                    }
                });
        ChannelFuture bound = bootstrap.bind(new InetSocketAddress(requestedPort)).sync();
        serverChannel = bound.channel();
        log("listening on port " + port());
        return this;
    }

    public synchronized void stop() {
        if (serverChannel != null) {
            serverChannel.close().awaitUninterruptibly(2, TimeUnit.SECONDS);
            serverChannel = null;
        }
        for (Session session : sessions.values()) {
            session.channel.close();
        }
        sessions.clear();
        if (workers != null) {
            workers.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            workers = null;
        }
        if (boss != null) {
            boss.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            boss = null;
        }
    }

    /** The port the server listens on (the requested one before start). */
    public int port() {
        Channel ch = serverChannel;
        return ch == null ? requestedPort : ((InetSocketAddress) ch.localAddress()).getPort();
    }

    /** Whether a driver (by uuid or token) is logged in on an open channel. */
    public boolean isConnected(String driverKey) {
        Session session = driverKey == null ? null : sessions.get(driverKey);
        return session != null && session.channel.isActive();
    }

    /** Whether the driver acknowledged (301) the push with this uuid. */
    public boolean isAcked(String pushUuid) {
        return pushUuid != null && Boolean.TRUE.equals(pushes.get(pushUuid));
    }

    /**
     * Sends a push to a logged-in driver.
     *
     * @param driverKey the driver's uuid or token, as the login carried them
     * @param type      the push type, e.g. 20201 for an order offer
     * @param jsonBody  the push content (SocketPushContent: opCode, pushUuid, orderUuid, title,
     *                  alert, report, data{orderUuid, orderDetailBean, loops, loopCnt, messageId, msg});
     *                  a missing pushUuid is generated and a missing opCode is the type
     * @return false when the driver is not connected or the write failed
     */
    public boolean push(String driverKey, int type, String jsonBody) {
        Session session = driverKey == null ? null : sessions.get(driverKey);
        if (session == null || !session.channel.isActive()) {
            log("push " + type + " to " + driverKey + ": driver not connected");
            return false;
        }
        JSONObject body = jsonBody == null || jsonBody.trim().isEmpty() ? new JSONObject(true) : JSON.parseObject(jsonBody);
        if (body.getString("pushUuid") == null) {
            body.put("pushUuid", UUID.randomUUID().toString().replace("-", ""));
        }
        if (body.get("opCode") == null) {
            body.put("opCode", type);
        }
        String pushUuid = body.getString("pushUuid");
        pushes.put(pushUuid, Boolean.FALSE);
        ChannelFuture write = session.channel.writeAndFlush(
                PushFrames.message(type, session.appKey, session.driverUuid, body));
        log("push " + type + " to " + session.driverUuid + " pushUuid=" + pushUuid);
        if (session.channel.eventLoop().inEventLoop()) {
            // Called from a hook on the channel's own thread: waiting here would block the write.
            return true;
        }
        write.awaitUninterruptibly(5, TimeUnit.SECONDS);
        return write.isSuccess();
    }

    /** Files a logged-in session under its driver uuid and token; an older channel of the same driver is replaced. */
    void register(Session session) {
        if (session.driverUuid != null && !session.driverUuid.isEmpty()) {
            sessions.put(session.driverUuid, session);
        }
        if (session.token != null && !session.token.isEmpty()) {
            sessions.put(session.token, session);
        }
    }

    void unregister(Session session) {
        sessions.values().removeIf(s -> s == session);
    }

    /** The newest position a driver uploaded, or null. */
    JSONObject lastPosition(String driverUuid) {
        Session session = driverUuid == null ? null : sessions.get(driverUuid);
        return session == null ? null : session.lastPosition;
    }

    void acked(String pushUuid) {
        if (pushUuid != null && !pushUuid.isEmpty()) {
            pushes.put(pushUuid, Boolean.TRUE);
        }
    }

    static void log(String text) {
        System.out.println("[push] " + text);
    }
}
