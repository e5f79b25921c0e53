/*
 * Serves order data to callers as RxJava 1 Observables by delegating to two sources that the
 * constructor injects. Nearly every method passes its arguments straight to the remote source and
 * returns that Observable unchanged. These calls cover the order lifecycle from grabbing and
 * accepting through arrival, fare changes, cancellation, complaints and payment. Only the
 * order-detail lookups combine both sources: the local source is read first and the remote source
 * second, and any order fetched remotely is handed to the local source's cacheOrder on its way
 * back. The repository keeps no state beyond the two source references.
 */
package dranonor.travel.driver.data.order;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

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
import dranonor.travel.driver.data.order.local.OrderLocalSource;
import dranonor.travel.driver.data.order.remote.OrderRemoteSource;
import dranonor.travel.driver.module.vo.RespGetPositionVO;

import rx.Observable;

/**
 *  订单仓库
 *
 */
@Singleton
public class OrderRepository implements OrderSource {

    /**
     * Used only by the reqOrderDetail overloads, both for the local read and as the target of
     * cacheOrder after a remote fetch.
     */
    OrderLocalSource mLocalSource;

    /**
     * Backs every other request in this class, and each of those returns the remote Observable
     * with no caching or error handling added here.
     */
    OrderRemoteSource mRemoteSource;


    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    /**
     * 请求司机首页状态
     *
     * @return
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    /**
     * 订单列表
     *
     * @param pageNum
     * @param orderType (1：进行中订单 2：历史订单)
     * @return
     */
    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNum, String orderType) {
        // pageNum and orderType are not checked here, so any value reaches the remote source as
        // given.
        return mRemoteSource.reqOrderList(pageNum, orderType);
    }

    /**
     * 请求最新订单
     *
     * @return
     */
    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mRemoteSource.reqNewOrder();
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
        // The map is handed over as is, so the caller must already have put in orderId and the
        // JSON-encoded doorAdd string described above.
        return mRemoteSource.reqGrab(params);
    }

    /**
     * 抢单检查
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return mRemoteSource.reqGrabCheck(orderId);
    }

    /**
     * 接单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        return mRemoteSource.acceptOrder(params);
    }

    /**
     * 拒单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<RefuseOrderEntity> refuseOrder(HashMap<String, String> params) {
        return mRemoteSource.refuseOrder(params);
    }

    /**
     * 重新派单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return mRemoteSource.acceptRedistributeOrder(params);
    }

    /**
     * 订单详情
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        // 取本地与远程订单（远程结果写入本地缓存），忽略空值
        return Observable.concat(
                mLocalSource.reqOrderDetail(orderId)
                , mRemoteSource.reqOrderDetail(orderId)
                        .doOnNext(mLocalSource::cacheOrder)
        )
                .takeFirst(entity -> entity != null);
    }

    /**
     * 从远程获取订单并缓存
     *
     * @param orderId
     * @param isFromRemote
     * @return
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean isFromRemote) {
        // When isFromRemote is true, the local read is skipped and each remote emission, including
        // a null one, goes to mLocalSource.cacheOrder and then to the caller. When it is false,
        // the one-argument overload runs instead. There, concat subscribes to the remote source
        // only after the local one completes, and takeFirst stops at the first non-null order, so
        // a local hit makes no remote request. If both sources emit only null, the stream
        // completes without an item.
        if (isFromRemote)
            return mRemoteSource.reqOrderDetail(orderId).doOnNext(mLocalSource::cacheOrder);
        else
            return reqOrderDetail(orderId);
    }

    /**
     * Forwards the order id to the remote position-list request, and nothing from the result is
     * cached locally.
     */
    @Override
    public Observable<List<RespGetPositionVO>> reqListOrderPosition(String orderId) {
        return mRemoteSource.reqListOrderPosition(orderId);
    }

    /**
     * 到达指定位置
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return mRemoteSource.reqPickUpPas(orderId);
    }

    /**
     * 载客出发
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return mRemoteSource.reqDepart(orderId);
    }

    /**
     * 延时计费
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return mRemoteSource.lateBilling(orderId);
    }

    /**
     * 接上乘客
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return mRemoteSource.reqGeton(orderId);
    }

    /**
     * 到达目的地
     *
     * @param orderId
     * @param sumMileage
     * @param totalFare
     * @return
     */
    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double sumMileage, int totalFare
            , AddressEntity targetPos) {
        // The mileage goes through as a double, the fare as an int and the target address
        // untouched, with no conversion or rounding at this layer.
        return mRemoteSource.reqArrive(orderId, sumMileage, totalFare, targetPos);
    }

    /**
     * 快到上送达
     *
     * @return
     */
    @Override
    public Observable<String> reqSpecialArrive(String orderId, double lastMile) {
        return mRemoteSource.reqSpecialArrive(orderId, lastMile);
    }

    /**
     * 修改费用
     *
     * @param params
     * @return
     */
    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return mRemoteSource.reqUpdateFare(params);
    }

    /**
     * 订单逻辑结束
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> reqFinish(String orderId) {
        return mRemoteSource.reqFinish(orderId);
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
        // reasonId and the free-text cancelReason are forwarded together without any check at this
        // layer.
        return mRemoteSource.reqCancelOrder(orderId, reasonId, cancelReason);
    }

    /**
     * 乘客投诉
     *
     * @param orderId
     * @param type
     * @param concent
     * @return
     */
    @Override
    public Observable<String> reqComplainOrder(String orderId, String type, String concent) {
        return mRemoteSource.reqComplainOrder(orderId, type, concent);
    }

    /**
     * 一口价加急
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> rushFare(String orderId) {
        return mRemoteSource.rushFare(orderId);
    }

    /**
     * 是否被投诉过
     *
     * @return
     */
    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return mRemoteSource.isComplain(orderId);
    }

    /**
     * 取消描述
     *
     * @param key
     * @return
     */
    @Override
    public Observable<CancelDesEntity> cancelDescription(String key) {
        return mRemoteSource.cancelDescription(key);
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
        // out_trade_no travels alongside orderId exactly as the caller supplies it, and the
        // WxpayInfo comes straight from the remote source.
        return mRemoteSource.payByWechat(orderId, out_trade_no);
    }

    /**
     * 支付宝支付
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mRemoteSource.payByAlipay(orderId);
    }

    /**
     * 余额支付
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> payByBalance(String orderId) {
        return mRemoteSource.payByBalance(orderId);
    }

    /**
     * 费用明细
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mRemoteSource.reqFareItems(orderId);
    }

    /**
     * 获取实时费用
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return mRemoteSource.getRealtimeFare(orderId);
    }

    /**
     * Forwards to the remote orderFare request. It has the same OrderCostEntity result type as
     * reqFareItems and getRealtimeFare, but it is a separate call.
     */
    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return mRemoteSource.orderFare(orderId);
    }

    /**
     * 确定费用
     *
     * @return
     */
    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return mRemoteSource.confirmFare(params);
    }

    /**
     * 完成订单
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<String> completeOrder(String orderId) {
        return mRemoteSource.completeOrder(orderId);
    }

    /**
     * 用户已推
     *
     * @param orderId
     * @return
     */
    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return mRemoteSource.contToServer(orderId);
    }

    /**
     * 调度-初始化下单
     *
     * @param params
     * @return
     */
    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return mRemoteSource.dispatchComplete(params);
    }

    /**
     * Takes no action, because the repository stores no orders itself; caching happens only
     * through mLocalSource in the reqOrderDetail paths.
     */
    @Override
    public void cacheOrder(OrderEntity order) {

    }
}
