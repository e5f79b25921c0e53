/*
 * Holds the order details a sync snapshot can carry: the order and target ids, the remaining
 * distance and time, and the total distance and time. SyncDataHandle.buildSyncData never sets an
 * order, so the order field of those snapshots stays null.
 */
package dranonor.travel.driver.ALS.bean;

/**
 * @function:订单信息
 */
public class ALSOrder {

    /**
     * 订单id
     */
    private String orderUuid;

    /**
     * 流转目标
     */
    private String targetUuid;

    /**
     * 剩余距离
     */
    private float leftDistance;
    /**
     * 剩余时间
     */
    private long leftTime;

    /**
     * 距离
     */
    private float distance;

    /**
     * 时间
     */
    private long time;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTargetUuid() {
        return targetUuid;
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    /**
     * The distances are float and the times long; these accessors do no range check or unit
     * conversion.
     */
    public float getLeftDistance() {
        return leftDistance;
    }

    public void setLeftDistance(float leftDistance) {
        this.leftDistance = leftDistance;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
