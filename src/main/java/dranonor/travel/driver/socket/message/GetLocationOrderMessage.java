/*
 * Socket request that asks for an order to be pulled up by its uuid. Both constructors fix the
 * type to GET_LOCATION_ORDER and copy AppConfig.appKey into appid, so a caller only has to supply
 * the order uuid, either through the constructor or the setter.
 */
package dranonor.travel.driver.socket.message;

import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;

/**
 * 拉起当前订单
 */
public class GetLocationOrderMessage extends Message {
    private String  appid;
    /**
     * 订单uuid
     */
    private String orderUuid;

    public GetLocationOrderMessage() {
        setType(MessageType.GET_LOCATION_ORDER);
        this.appid = AppConfig.appKey;
    }

    public GetLocationOrderMessage(String orderUuid) {
        setType(MessageType.GET_LOCATION_ORDER);
        this.appid = AppConfig.appKey;
        this.orderUuid=orderUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
