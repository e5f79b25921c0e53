/*
 * Message body for sync data sent to a passenger: the payload, sender and receiver uuids, a send
 * time, a sync type and a flag telling whether the payload is compressed. Byte payloads are turned
 * into Base64 text by the second constructor. The flag is whatever the caller passes and is never
 * derived from the data.
 */
package dranonor.travel.driver.ALS.bean;

import android.util.Base64;

/**
 * 司乘同显同步（700）的消息体：ALSSyncData 的 JSON 经 gzip 压缩后放在 data 中，
 * 由长连接转给乘客端。
 */
public class SyncDataBody {

    /**
     * 压缩后的 ALSSyncData
     */
    private String data;
    /**
     * 发送方（司机）uuid
     */
    private String driverUuid;
    /**
     * 接收方（乘客）uuid
     */
    private String passengerUuid;
    /**
     * 发送时间
     */
    private long timeMillis;
    /**
     * 同步类型
     */
    private int syncType;
    /**
     * data 是否经过压缩
     */
    private boolean compressed;

    /**
     * Leaves every field null, 0 or false, to be filled through the setters.
     */
    public SyncDataBody() {
    }

    public SyncDataBody(String data, String driverUuid, String passengerUuid, long timeMillis,
                        int syncType, boolean compressed) {
        this.data = data;
        this.driverUuid = driverUuid;
        this.passengerUuid = passengerUuid;
        this.timeMillis = timeMillis;
        this.syncType = syncType;
        this.compressed = compressed;
    }

    /**
     * Compressed bytes travel as Base64 text inside the JSON message.
     */
    public SyncDataBody(byte[] data, String driverUuid, String passengerUuid, long timeMillis,
                        int syncType, boolean compressed) {
        // NO_WRAP keeps the Base64 text free of line breaks; null bytes give null data rather than
        // an exception.
        this(data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP), driverUuid,
                passengerUuid, timeMillis, syncType, compressed);
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public int getSyncType() {
        return syncType;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
