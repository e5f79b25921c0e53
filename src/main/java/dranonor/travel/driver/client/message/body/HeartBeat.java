/*
 * Heartbeat body whose only field is stamped with the wall-clock time at construction, unless the
 * setter overwrites it.
 */
package dranonor.travel.driver.client.message.body;

/**
 * 心跳（100）
 */
public class HeartBeat {

    /**
     * 创建时间
     */
    private long heartBeatTime = System.currentTimeMillis();

    public HeartBeat() {
    }

    public long getHeartBeatTime() {
        return heartBeatTime;
    }

    public void setHeartBeatTime(long heartBeatTime) {
        this.heartBeatTime = heartBeatTime;
    }
}
