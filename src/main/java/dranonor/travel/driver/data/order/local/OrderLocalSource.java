/*
 * Acts as the local half of the order repository, answering order-detail lookups from an in-memory
 * map keyed by order id. Every other OrderSource method here returns null rather than an
 * Observable. OrderRepository calls only the one-argument reqOrderDetail and cacheOrder on this
 * class, always paired with the remote source in the order-detail paths. The two-argument overload
 * answers a remote-only request with an empty stream and otherwise gives the same map lookup.
 */
package dranonor.travel.driver.data.order.local;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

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
import dranonor.travel.driver.data.order.OrderSource;
import dranonor.travel.driver.module.vo.RespGetPositionVO;
import dranonor.travel.utils.SP;

import rx.Observable;

public class OrderLocalSource implements OrderSource {

    /**
     * Lives in memory for this instance only. Within this class it is only read, by
     * reqOrderDetail, and a lookup for an unknown id gives null.
     */
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    private SP mSP;

    /**
     * OrderLocalSource_Factory calls this constructor with the SP from its provider.
     */
    @Inject
    public OrderLocalSource(SP sharedPrefs) {
        mSP = sharedPrefs;
    }

    /**
     * 请求司机首页状态
     *
     * @return
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        // Returns null, not an Observable. OrderRepository sends this request to the remote source
        // and never calls this method.
        return null;
    }

    /**
     * 订单列表
     *
     * @param pageNum
     * @param orderType 1：进行中订单 2：历史订单
     * @return
     */
    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNum, String orderType) {
        return null;
    }

    /**
     * 请求最新订单
     *
     * @return
     */
    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return null;
    }

    /**
     * 抢单
     *
     * @param params
     * orderId：""
     * doorAdd:{\"city\":\"\",\"district\":\"\",\"pl_address\":\"\",\"province\":\"\",\"street\":\"\"}
     *
     * @return
     */
    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return null;
    }

    /**
     * 抢单检查
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return null;
    }

    /**
     * 接单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        return null;
    }

    /**
     * 拒单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<RefuseOrderEntity> refuseOrder(HashMap<String, String> params) {
        return null;
    }

    /**
     * 重新派单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return null;
    }

    /**
     * 订单详情
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        // Observable.just evaluates the map lookup when this method is called, not on
        // subscription. For an id that is not in mOrders the stream is a single null followed by
        // completion. RxJava 1 allows that null, and the repository's takeFirst filter skips it
        // and moves on to the remote source.
        return Observable.just(mOrders.get(orderId));
    }

    /**
     * 要求从远程获取时本地不返回订单
     *
     * @param orderId
     * @param isFromRemote
     * @return
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean isFromRemote) {
        // An empty Observable completes at once without items, so placed first in a concat it
        // hands over straight to the next source. The repository's two-argument overload does not
        // call this method; it skips the local read on its own.
        if (isFromRemote) {
            return Observable.empty();
        }
        // With isFromRemote false the result is the same eager map lookup as the one-argument
        // overload, including a null emission for an unknown id.
        return reqOrderDetail(orderId);
    }

    /**
     * Returns null like the other non-detail methods; the order id is ignored.
     */
    @Override
    public Observable<List<RespGetPositionVO>> reqListOrderPosition(String orderId) {
        return null;
    }

    /**
     * 到达指定位置
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return null;
    }

    /**
     * 载客出发
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return null;
    }

    /**
     * 延时计费
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return null;
    }

    /**
     * 接上乘客
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return null;
    }

    /**
     * 到达目的地
     *
     * @param orderId
     * @param sumMileage
     * @param totalFare
     * @param targetPos
     * @return
     */
    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double sumMileage, int totalFare,
                                             AddressEntity targetPos) {
        return null;
    }

    /**
     * 快到时上送达
     *
     * @return
     */
    @Override
    public Observable<String> reqSpecialArrive(String orderId, double lastMile) {
        return null;
    }

    /**
     * 修改费用
     *
     * @param params
     * @return
     */
    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return null;
    }

    /**
     * 订单逻辑结束
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> reqFinish(String orderId) {
        return null;
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param reasonId
     * @param cancelReason
     * @return
     */
    @Override
    public Observable<String> reqCancelOrder(String orderId, int reasonId, String cancelReason) {
        return null;
    }

    /**
     * 乘客投诉
     *
     * @param orderId
     * @param type
     * @param concen
     * @return
     */
    @Override
    public Observable<String> reqComplainOrder(String orderId, String type, String concen) {
        return null;
    }

    /**
     * 一口价加急
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> rushFare(String orderId) {
        return null;
    }

    /**
     * 是否被投诉过
     *
     * @return
     */
    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return null;
    }

    /**
     * 取消描述
     *
     * @param key
     * @return
     */
    @Override
    public Observable<CancelDesEntity> cancelDescription(String key) {
        return null;
    }

    /**
     * 微信支付
     *
     * @param orderId
     * @param out_trade_no
     * @return
     */
    @Override
    public Observable<WxpayInfo> payByWechat(String orderId, String out_trade_no) {
        return null;
    }

    /**
     * 支付宝支付
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> payByAlipay(String orderId) {
        return null;
    }

    /**
     * 余额支付
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> payByBalance(String orderId) {
        return null;
    }

    /**
     * 费用明细
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return null;
    }

    /**
     * 获取实时费用
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return null;
    }

    /**
     * Returns null and ignores orderId; OrderRepository routes orderFare to the remote source.
     */
    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return null;
    }

    /**
     * 确定费用
     *
     * @param params
     * @return
     */
    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return null;
    }

    /**
     * 完成订单
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> completeOrder(String orderId) {
        return null;
    }

    /**
     * 用户已推
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return null;
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return null;
    }

    /**
     * Receives each order that OrderRepository fetches remotely through doOnNext, but the body
     * does nothing with it, so mOrders keeps its contents.
     */
    @Override
    public void cacheOrder(OrderEntity order) {

    }
}
