/*
 * Heartbeat message typed HEART_BEAT, optionally tagged with a client id. heartBeatTime holds the
 * wall-clock milliseconds at which the instance was created and has no setter.
 */
package dranonor.travel.driver.socket.message;

import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;

/**
 * 心跳包
 */
public class HeartBeatMessage extends Message {
    private long heartBeatTime = System.currentTimeMillis();
    public HeartBeatMessage() {
        setType(MessageType.HEART_BEAT);
    }
    public HeartBeatMessage(String clientId) {
        setType(MessageType.HEART_BEAT);
        setClientUuid(clientId);
    }
    public long getHeartBeatTime() {
        return heartBeatTime;
    }
}
