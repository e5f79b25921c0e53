/*
 * Carries the server's answer to a location upload: the order in service, that order's running
 * fare, and the uuids of the points the server accepted.
 */
package dranonor.travel.driver.socket.message;

import java.util.List;

import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;

/**
 * 上传位置应答
 */
public class UploadLocationResponseMessage extends Message {

    /**
     * 服务中的订单uuid，无订单时为空
     */
    private String orderUuid;

    /**
     * 该订单按已上传里程计算的总价，未计价时为空
     */
    private Double totalFare;

    /**
     * 服务端已收下的点位uuid
     */
    private List<String> locationUuids;

    public UploadLocationResponseMessage() {
        setType(MessageType.UPLOAD_LOCATION_RESPONSE);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * The fare is boxed and may be null, so assigning it straight to a double would throw; check
     * it first.
     */
    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * Returns the held list itself, not a copy, and it stays null until set; callers should handle
     * both a null list and an empty one.
     */
    public List<String> getLocationUuids() {
        return locationUuids;
    }

    public void setLocationUuids(List<String> locationUuids) {
        this.locationUuids = locationUuids;
    }
}
