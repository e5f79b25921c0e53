/*
 * Stand-in for the dispatch server's push channel: the wire format it shares with the app's
 * NettyClient. Each message is the UTF-8 JSON of {"header":{"type":..,"appKey":..,"clientId":..,
 * "timeMillis":..},"body":{..}} preceded by a 4-byte big-endian length (not counting those 4
 * bytes). Written for the stand-in, without the app's classes.
 */
package stubserver.push;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

public final class PushFrames {

    /** Largest accepted message, as in the app's client. */
    public static final int MAX_FRAME_LENGTH = 1024 * 1024;

    /** Message types (header.type). */
    public static final int HEART_BEAT = 100;
    public static final int LOGIN = 200;
    public static final int PUSH_ACK = 301;
    public static final int GET_POSITION = 400;
    public static final int UPLOAD_POSITIONS = 500;
    public static final int SYNC = 700;
    public static final int ORDER_RESPONSE = 800;

    private PushFrames() {
    }

    /** Length-prefixed UTF-8 text frames; the last handler gets whole messages as Strings. */
    public static void install(ChannelPipeline pipeline) {
        pipeline.addLast(new LengthFieldBasedFrameDecoder(MAX_FRAME_LENGTH, 0, 4, 0, 4))
                .addLast(new LengthFieldPrepender(4))
                .addLast(new StringDecoder(StandardCharsets.UTF_8))
                .addLast(new StringEncoder(StandardCharsets.UTF_8));
    }

    /** The JSON text of one message. */
    public static String message(int type, String appKey, String clientId, JSONObject body) {
        JSONObject header = new JSONObject(true);
        header.put("type", type);
        header.put("appKey", appKey);
        header.put("clientId", clientId);
        header.put("timeMillis", System.currentTimeMillis());
        JSONObject message = new JSONObject(true);
        message.put("header", header);
        message.put("body", body == null ? new JSONObject() : body);
        return message.toJSONString();
    }
}
