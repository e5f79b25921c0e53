/*
 * Fields of a push's data object, public so fastjson can fill them when SocketPushContent is
 * parsed.
 */
package dranonor.travel.driver.socket;

import dranonor.travel.driver.data.entity.OrderEntity;

public class SocketData {
    public Integer loopCnt;
    public Integer loops;
    public String mainOrderUuid;
    public String msg;
    public Integer returnCode;
    public String messageId;
    public String orderUuid;
    public OrderEntity orderDetailBean;
    public String orderType;
}
