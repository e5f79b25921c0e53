/*
 * Stand-in for the dispatch server's push channel: the handler of one driver's connection. It
 * answers each message the app sends with a message of the same type: login, heartbeat, push
 * ack, position query, position upload, sync data and order response. Plain answers computed
 * from the request; nothing is dispatched.
 */
package stubserver.push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

class PushChannelHandler extends SimpleChannelInboundHandler<String> {

    private final PushServer server;
    private final PushServer.Session session;

    PushChannelHandler(PushServer server, PushServer.Session session) {
        this.server = server;
        this.session = session;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        PushServer.log("driver connected from " + ctx.channel().remoteAddress());
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        PushServer.log("driver " + session.driverUuid + " disconnected");
        server.unregister(session);
        super.channelInactive(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        PushServer.log("channel error: " + cause);
        ctx.close();
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String text) {
        JSONObject message;
        try {
            message = JSON.parseObject(text);
        } catch (Exception e) {
            PushServer.log("not JSON, ignored: " + text);
            return;
        }
        JSONObject header = message == null ? null : message.getJSONObject("header");
        if (header == null) {
            PushServer.log("no header, ignored: " + text);
            return;
        }
        int type = header.getIntValue("type");
        JSONObject body = message.getJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        String clientId = header.getString("clientId");
        if (session.appKey == null) {
            session.appKey = header.getString("appKey");
        }
        String driverUuid = session.driverUuid != null ? session.driverUuid : clientId;

        JSONObject reply = new JSONObject(true);
        switch (type) {
            case PushFrames.LOGIN: {
                String token = body.getString("token");
                boolean ok = server.hooks().acceptLogin(clientId, token);
                if (ok) {
                    session.driverUuid = clientId;
                    session.token = token;
                    session.appKey = header.getString("appKey");
                    server.register(session);
                    driverUuid = clientId;
                }
                reply.put("success", ok);
                reply.put("msg", ok ? "登录成功" : "登录失败");
                PushServer.log("login " + clientId + " token=" + token + " -> " + ok);
                break;
            }
            case PushFrames.HEART_BEAT:
                reply.put("heartBeatTime", System.currentTimeMillis());
                break;
            case PushFrames.PUSH_ACK: {
                String pushUuid = body.getString("pushUuid");
                server.acked(pushUuid);
                reply.put("pushUuid", pushUuid);
                reply.put("success", true);
                PushServer.log("push " + pushUuid + " acknowledged by " + driverUuid);
                break;
            }
            case PushFrames.GET_POSITION: {
                String asked = body.getString("driverUuid");
                JSONObject position = server.lastPosition(asked != null ? asked : driverUuid);
                // The app compares orderUuid with its own, so it is never left null.
                String orderUuid = position == null ? null : position.getString("orderUuid");
                reply.put("orderUuid", orderUuid == null ? "" : orderUuid);
                if (position != null) {
                    double mileage = position.getDoubleValue("mileage");
                    reply.put("lat", position.getDouble("lat"));
                    reply.put("lng", position.getDouble("lng"));
                    reply.put("mileage", mileage);
                    reply.put("uploadTime", position.getLongValue("uploadTime"));
                    if (orderUuid != null && !orderUuid.isEmpty()) {
                        reply.put("totalFare", server.hooks().fareFor(orderUuid, mileage));
                    }
                }
                break;
            }
            case PushFrames.UPLOAD_POSITIONS: {
                JSONArray positions = body.getJSONArray("positions");
                JSONArray received = new JSONArray();
                JSONObject newest = session.lastPosition;
                if (positions != null) {
                    for (int i = 0; i < positions.size(); i++) {
                        JSONObject position = positions.getJSONObject(i);
                        if (position == null) {
                            continue;
                        }
                        received.add(position.getString("locationUuid"));
                        if (newest == null || position.getLongValue("uploadTime") >= newest.getLongValue("uploadTime")) {
                            newest = position;
                        }
                    }
                }
                session.lastPosition = newest;
                reply.put("locationUuids", received);
                // The order and its fare are answered only when the order is priced, so the app
                // shows no made-up fare.
                String orderUuid = newest == null ? null : newest.getString("orderUuid");
                if (orderUuid != null && !orderUuid.isEmpty()) {
                    Double fare = server.hooks().fareFor(orderUuid, newest.getDoubleValue("mileage"));
                    if (fare != null) {
                        reply.put("orderUuid", orderUuid);
                        reply.put("totalFare", fare);
                    }
                }
                break;
            }
            case PushFrames.SYNC:
                reply.put("success", true);
                break;
            case PushFrames.ORDER_RESPONSE:
                reply.put("orderUuid", body.getString("orderUuid"));
                reply.put("success", true);
                PushServer.log("order response from " + driverUuid + ": " + body.toJSONString());
                break;
            default:
                PushServer.log("unknown message type " + type + ", ignored");
                return;
        }
        ctx.writeAndFlush(PushFrames.message(type, session.appKey, driverUuid, reply));
        try {
            server.hooks().onMessage(driverUuid, type, body);
        } catch (RuntimeException e) {
            PushServer.log("hook failed: " + e);
        }
    }
}
