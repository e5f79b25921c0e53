package dranonor.travel.driver.api;

import java.util.HashMap;
import java.util.List;

import dranonor.travel.driver.data.entity.CancelDesEntity;
import dranonor.travel.driver.data.entity.ComplainResultEntity;
import dranonor.travel.driver.data.entity.NewOrderEntity;
import dranonor.travel.driver.data.entity.OrderCheckEntity;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.entity.OrderEntity;
import dranonor.travel.driver.data.entity.OrderHomeStatusEntity;
import dranonor.travel.driver.data.entity.OrderSummaryEntity;
import dranonor.travel.driver.data.entity.RefuseOrderEntity;
import dranonor.travel.driver.data.entity.WxpayInfo;
import dranonor.travel.driver.module.vo.RespGetPositionVO;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 订单接口：路径相对于司机接口前缀（ApiConfig.getDriverApiUrl()，即 /api/driver/），与 DriverApi 相同。
 * 带 @FieldMap 的方法收 OrderRemoteSource 拼好的参数（RequestParams 或含定位的 HashMap）。
 */
public interface OrderApi {

    /**
     * 司机首页状态（听单 / 进行中订单）
     */
    @POST("token/order/home/status")
    Observable<OrderHomeStatusEntity> getHomeStatus();

    /**
     * 订单列表。type 为筛选类型（1：进行中 2：历史），原样发出。
     */
    @FormUrlEncoded
    @POST("token/order/list")
    Observable<List<OrderSummaryEntity>> listOrders(@Field("nowPage") int nowPage, @Field("type") String type);

    /**
     * 最新一条待处理订单
     */
    @POST("token/order/new")
    Observable<NewOrderEntity> getNewOrder();

    /**
     * 抢单
     */
    @FormUrlEncoded
    @POST("token/order/grab")
    Observable<OrderEntity> grabOrder(@FieldMap HashMap<String, String> params);

    /**
     * 抢单结果检查
     */
    @FormUrlEncoded
    @POST("token/order/grab/check")
    Observable<OrderCheckEntity> getGrabCheck(@Field("orderUuid") String orderUuid);

    /**
     * 接单（指派单）
     */
    @FormUrlEncoded
    @POST("token/order/accept")
    Observable<OrderEntity> acceptOrder(@FieldMap HashMap<String, String> params);

    /**
     * 拒单
     */
    @FormUrlEncoded
    @POST("token/order/refuse")
    Observable<RefuseOrderEntity> refuseOrder(@FieldMap HashMap<String, String> params);

    /**
     * 接受改派订单
     */
    @FormUrlEncoded
    @POST("token/order/redistribute/accept")
    Observable<OrderEntity> acceptRedistributeOrder(@FieldMap HashMap<String, String> params);

    /**
     * 订单详情。version 是客户端接口版本号（OrderRemoteSource 固定传 1030100）。
     */
    @FormUrlEncoded
    @POST("token/order/detail")
    Observable<OrderEntity> getOrderDetail(@Field("orderUuid") String orderUuid, @Field("version") int version);

    /**
     * 订单行程轨迹点
     */
    @FormUrlEncoded
    @POST("token/order/position/list")
    Observable<List<RespGetPositionVO>> listOrderPositions(@Field("orderUuid") String orderUuid);

    /**
     * 出发去接乘客（待出发 20100 -> 去接乘客 20200）
     */
    @FormUrlEncoded
    @POST("token/order/pickUp")
    Observable<OrderEntity> pickUpPassengers(@FieldMap HashMap<String, String> params);

    /**
     * 到达上车点（去接乘客 20200 -> 等待乘客 20300）
     */
    @FormUrlEncoded
    @POST("token/order/depart")
    Observable<OrderEntity> departOrder(@FieldMap HashMap<String, String> params);

    /**
     * 延时计费（等待乘客超时）
     */
    @FormUrlEncoded
    @POST("token/order/lateBilling")
    Observable<OrderEntity> lateBilling(@FieldMap HashMap<String, String> params);

    /**
     * 接到乘客（等待乘客 20300 -> 行程中 20400）
     */
    @FormUrlEncoded
    @POST("token/order/geton")
    Observable<OrderEntity> getOn(@FieldMap HashMap<String, String> params);

    /**
     * 到达目的地（行程中 20400 -> 确认费用 20500）：orderUuid、tripDistance、mileType 与可选的 actualDest* 字段
     */
    @FormUrlEncoded
    @POST("token/order/arrive")
    Observable<OrderEntity> arrive(@FieldMap HashMap<String, String> params);

    /**
     * 专车快到时的送达。path 为业务段（OrderRemoteSource 传 "specialOrder"）。
     */
    @FormUrlEncoded
    @POST("token/{path}/arrive")
    Observable<String> specialArrive(@Path("path") String path, @Field("orderUuid") String orderUuid,
                                     @Field("tripDistance") double tripDistance);

    /**
     * 修改费用
     */
    @FormUrlEncoded
    @POST("token/order/fare/update")
    Observable<OrderEntity> updateFare(@FieldMap HashMap<String, String> params);

    /**
     * 订单逻辑结束。path 同 specialArrive。
     */
    @FormUrlEncoded
    @POST("token/{path}/finish")
    Observable<String> finishOrder(@Path("path") String path, @Field("orderUuid") String orderUuid);

    /**
     * 取消订单：定位字段 + orderUuid、status（原因 id）、cancelMsg
     */
    @FormUrlEncoded
    @POST("token/order/cancel")
    Observable<String> cancelOrder(@FieldMap HashMap<String, String> params);

    /**
     * 投诉乘客。type 为投诉原因，content 为补充说明。
     */
    @FormUrlEncoded
    @POST("token/order/complain")
    Observable<String> complainOrder(@Field("orderUuid") String orderUuid, @Field("type") String type,
                                     @Field("content") String content);

    /**
     * 一口价加急
     */
    @FormUrlEncoded
    @POST("token/order/rushFare")
    Observable<String> rushFare(@FieldMap HashMap<String, String> params);

    /**
     * 是否已投诉
     */
    @FormUrlEncoded
    @POST("token/order/complain/check")
    Observable<ComplainResultEntity> isComplain(@Field("orderUuid") String orderUuid);

    /**
     * 取消说明（谁取消、原因、违约金）
     */
    @FormUrlEncoded
    @POST("token/order/cancel/description")
    Observable<CancelDesEntity> getCancelDescription(@Field("orderUuid") String orderUuid);

    /**
     * 微信代付：orderUuid、spbillCreateIp
     */
    @FormUrlEncoded
    @POST("token/pay/wxpay")
    Observable<WxpayInfo> payByWechat(@FieldMap HashMap<String, String> params);

    /**
     * 支付宝代付，返回支付宝订单串
     */
    @FormUrlEncoded
    @POST("token/pay/alipay")
    Observable<String> payByAlipay(@FieldMap HashMap<String, String> params);

    /**
     * 余额代付
     */
    @FormUrlEncoded
    @POST("token/pay/balance")
    Observable<String> payByBalance(@FieldMap HashMap<String, String> params);

    /**
     * 费用明细
     */
    @FormUrlEncoded
    @POST("token/order/fare/items")
    Observable<OrderCostEntity> getFareItems(@Field("orderUuid") String orderUuid);

    /**
     * 行程中的实时费用
     */
    @FormUrlEncoded
    @POST("token/order/fare/realtime")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    /**
     * 订单费用
     */
    @FormUrlEncoded
    @POST("token/order/fare")
    Observable<OrderCostEntity> getOrderFare(@Field("orderUuid") String orderUuid);

    /**
     * 确认费用（含附加费），订单进入待支付（mainStatus 30）
     */
    @FormUrlEncoded
    @POST("token/order/fare/confirm")
    Observable<OrderEntity> confirmFare(@FieldMap HashMap<String, String> params);

    /**
     * 完成订单（收到现金）
     */
    @FormUrlEncoded
    @POST("token/order/complete")
    Observable<String> completeOrder(@FieldMap HashMap<String, String> params);

    /**
     * 继续服务（费用确认后返回行程）
     */
    @FormUrlEncoded
    @POST("token/order/contToServer")
    Observable<OrderEntity> contToServer(@FieldMap HashMap<String, String> params);

    /**
     * 调度完成-初始化下单
     */
    @FormUrlEncoded
    @POST("token/order/dispatch/complete")
    Observable<String> dispatchComplete(@FieldMap HashMap<String, String> params);
}
