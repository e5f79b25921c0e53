/*
 * A reply message carrying the server's last recorded position for an order together with the
 * order's mileage and total fare, as a Message whose type is fixed in the constructor. Position
 * and fare are boxed Doubles so that an absent record or price arrives as null. Mileage and
 * uploadTime are primitives that read 0 when unset.
 */
package dranonor.travel.driver.socket.message;

import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;

/**
 * 拉起订单应答：服务端记录的最近一次上传的位置及订单里程、总价
 */
public class GetLocationOrderResponseMessage extends Message {

    /**
     * 订单uuid
     */
    private String orderUuid;

    /**
     * 纬度，无记录时为空
     */
    private Double lat;

    /**
     * 经度，无记录时为空
     */
    private Double lng;

    /**
     * 已行驶里程（公里）
     */
    private double mileage;

    /**
     * 总价，未计价时为空
     */
    private Double totalFare;

    /**
     * 该位置的上传时间
     */
    private long uploadTime;

    /**
     * Every instance starts tagged GET_LOCATION_ORDER_RESPONSE, so callers need not set the type
     * themselves.
     */
    public GetLocationOrderResponseMessage() {
        setType(MessageType.GET_LOCATION_ORDER_RESPONSE);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
