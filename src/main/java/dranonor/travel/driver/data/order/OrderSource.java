package dranonor.travel.driver.data.order;

import java.util.HashMap;
import java.util.List;

import dranonor.travel.driver.data.entity.AddressEntity;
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

import rx.Observable;

/**
 * Implemented by OrderRepository and OrderLocalSource. The repository forwards each call to the
 * remote source and adds local lookup and caching only for order detail.
 */
public interface OrderSource {

    /**
     * 请求司机首页状态
     *
     * @return
     */
    Observable<OrderHomeStatusEntity> reqHomeStatus();

    /**
     * 订单列表
     *
     * @param pageNum
     * @param orderType (1：进行中订单 2：历史订单)
     * @return
     */
    Observable<List<OrderSummaryEntity>> reqOrderList(int pageNum, String orderType);

    /**
     * 请求最新订单
     *
     * @return
     */
    Observable<NewOrderEntity> reqNewOrder();

    /**
     * 抢单
     *
     * @param params
     * orderId：""
     * doorAdd:{\"city\":\"\",\"district\":\"\",\"pl_address\":\"\",\"province\":\"\",\"street\":\"\"}
     *
     * @return
     */
    Observable<OrderEntity> reqGrab(HashMap<String, String> params);

    /**
     * 抢单检查
     *
     * @param orderId
     * @return
     */
    Observable<OrderCheckEntity> reqGrabCheck(String orderId);

    /**
     * 接单
     *
     * @param params
     * @return
     */
    Observable<OrderEntity> acceptOrder(HashMap<String, String> params);

    /**
     * 拒单
     *
     * @param params
     * @return
     */
    Observable<RefuseOrderEntity> refuseOrder(HashMap<String, String> params);

    /**
     * 重新派单
     *
     * @param params
     * @return
     */
    Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params);

    /**
     * 订单详情
     *
     * @param orderId
     * @return
     */
    Observable<OrderEntity> reqOrderDetail(String orderId);

    /**
     * 从远程获取订单并缓存
     *
     * @param orderId
     * @param isFromRemote
     * @return
     */
    Observable<OrderEntity> reqOrderDetail(String orderId, boolean isFromRemote);

    /**
     * Emits the positions for one order as a single list. The repository serves it from the remote
     * source only.
     */
    Observable<List<RespGetPositionVO>> reqListOrderPosition(String orderId);

    /**
     * 到达指定位置
     *
     * @param orderId
     * @return
     */
    Observable<OrderEntity>  reqPickUpPas(String orderId);

    /**
     * 载客出发
     *
     * @param orderId
     * @return
     */
    Observable<OrderEntity>  reqDepart(String orderId);

    /**
     * 延时计费
     *
     * @param orderId
     * @return
     */
    Observable<OrderEntity> lateBilling(String orderId);

    /**
     * 接上乘客
     *
     * @param orderId
     * @return
     */
    Observable<OrderEntity> reqGeton(String orderId);

    /**
     * 到达目的地
     *
     * @param orderId
     * @param sumMileage
     * @param totalFare
     * @param targetPos
     * @return
     */
    Observable<OrderEntity> reqArrive(String orderId, double sumMileage, int totalFare, AddressEntity targetPos);

    /**
     * 快到时上送达
     *
     * @return
     */
    Observable<String> reqSpecialArrive(String orderId, double lastMile);

    /**
     * 修改费用
     *
     * @param params
     * @return
     */
    Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params);

    /**
     * 订单逻辑结束
     *
     * @param orderId
     * @return
     */
    Observable<String> reqFinish(String orderId);

    /**
     * 取消订单
     *
     * @param orderId
     * @param reasonId
     * @param cancelReason
     * @return
     */
    Observable<String> reqCancelOrder(String orderId, int reasonId, String cancelReason);

    /**
     * 乘客投诉
     *
     * @param orderId
     * @param type
     * @param concent
     * @return
     */
    Observable<String> reqComplainOrder(String orderId, String type, String concent);

    /**
     * 一口价加急
     *
     * @param orderId
     * @return
     */
    Observable<String> rushFare(String orderId);

    /**
     * 是否被投诉过
     *
     * @param key
     * @return
     */
    Observable<ComplainResultEntity> isComplain(String key);

    /**
     * 取消描述
     *
     * @param key
     * @return
     */
    Observable<CancelDesEntity> cancelDescription(String key);

    /**
     * 微信支付
     *
     * @param orderId
     * @param out_trade_no
     * @return
     */
    Observable<WxpayInfo> payByWechat(String orderId, String out_trade_no);

    /**
     * 支付宝支付
     *
     * @param orderId
     * @return
     */
    Observable<String> payByAlipay(String orderId);

    /**
     * 余额支付
     *
     * @param orderId
     * @return
     */
    Observable<String> payByBalance(String orderId);

    /**
     * 费用明细
     *
     * @param orderId
     * @return
     */
    Observable<OrderCostEntity> reqFareItems(String orderId);

    /**
     * 获取实时费用
     *
     * @param orderId
     * @return
     */
    Observable<OrderCostEntity> getRealtimeFare(String orderId);

    /**
     * Returns the same entity type as reqFareItems and getRealtimeFare. The repository routes all
     * three to separate remote calls.
     */
    Observable<OrderCostEntity> orderFare(String orderId);

    /**
     * 确定费用
     *
     * @param params
     * @return
     */
    Observable<OrderEntity> confirmFare(HashMap<String, String> params);

    /**
     * 完成订单
     *
     * @param orderId
     * @return
     */
    Observable<String> completeOrder(String orderId);

    /**
     * 用户已推
     *
     * @param orderId
     * @return
     */
    Observable<OrderEntity> contToServer(String orderId);

    /**
     * 调度-初始化下单
     *
     * @param params
     * @return
     */
    Observable<String> dispatchComplete(HashMap<String, String> params);

    /**
     * This is the only method that returns no Observable, so it runs synchronously. The repository
     * invokes OrderLocalSource's version as a doOnNext action, so it executes on whichever thread
     * delivers the remote order detail.
     */
    void cacheOrder(OrderEntity order);
}
