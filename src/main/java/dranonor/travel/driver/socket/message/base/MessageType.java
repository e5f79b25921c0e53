/*
 * Socket message kinds that the message subclasses pass to setType. Every kind except HEART_BEAT
 * has a matching _RESPONSE constant.
 */
package dranonor.travel.driver.socket.message.base;

public enum MessageType {

    //***********统一的消息结构体***********//
    /**
     * 心跳包
     */
    HEART_BEAT,

    /**
     * 登录请求
     */
    LOGIN,

    /**
     * 登录应答
     */
    LOGIN_RESPONSE,

    /**
     * 推送请求
     */
    PUSH,

    /**
     * 推送消息应答
     */
    PUSH_RESPONSE,

    /**
     * 上传位置请求
     */
    UPLOAD_LOCATION,

    /**
     * 上传位置应答消息
     */
    UPLOAD_LOCATION_RESPONSE,

    /**
     * 根据订单uuid拉起订单
     */
    GET_LOCATION_ORDER,

    /**
     * 拉起订单应答
     */
    GET_LOCATION_ORDER_RESPONSE,

}
