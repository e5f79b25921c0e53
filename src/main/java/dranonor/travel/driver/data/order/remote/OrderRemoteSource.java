/*
 * Implements the order data source by forwarding each call to OrderApi and returning that
 * Observable unchanged, so requests and errors reach whoever subscribes. Calls that change an
 * order attach the driver's current location from UserRepository. They use one of two helpers:
 * getParamsBuilder gives a RequestParams builder, and getParams gives a plain string map that
 * already holds orderUuid. The location is read when the method is called, not when the Observable
 * is subscribed. If no location is known, the adcode, lng and lat keys are left out. Nothing is
 * cached here.
 */
package dranonor.travel.driver.data.order.remote;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.api.OrderApi;
import dranonor.travel.driver.data.entity.AddressEntity;
import dranonor.travel.driver.data.entity.CancelDesEntity;
import dranonor.travel.driver.data.entity.ComplainResultEntity;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.entity.NewOrderEntity;
import dranonor.travel.driver.data.entity.OrderCheckEntity;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.entity.OrderEntity;
import dranonor.travel.driver.data.entity.OrderHomeStatusEntity;
import dranonor.travel.driver.data.entity.OrderSummaryEntity;
import dranonor.travel.driver.data.entity.RefuseOrderEntity;
import dranonor.travel.driver.data.entity.WxpayInfo;
import dranonor.travel.driver.data.order.OrderSource;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.RespGetPositionVO;
import dranonor.travel.network.RequestParams;

import rx.Observable;

public class OrderRemoteSource implements OrderSource {
    /**
     * The only gateway to the server; every public method ends in one call on it.
     */
    OrderApi mOrderApi;
    /**
     * Used only for getCurrentLocation, which the two parameter helpers read on every request.
     */
    UserRepository mUserRepository;

    /**
     * Constructor injection; OrderRemoteSource_Factory calls this with the instances its providers
     * supply.
     */
    @Inject
    public OrderRemoteSource(OrderApi orderApi,
                             UserRepository userRepository) {
        this.mOrderApi = orderApi;
        this.mUserRepository = userRepository;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.getHomeStatus();
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int type, String pageInfo) {
        // Both arguments pass through untouched, and no location is attached to list requests.
        return mOrderApi.listOrders(type, pageInfo);
    }

    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mOrderApi.getNewOrder();
    }

    /**
     * The location keys go into the builder first, then every entry of the caller's map, in one
     * RequestParams body.
     */
    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        RequestParams requestParams = getParamsBuilder()
                .putParam(params)
                .build();

        return mOrderApi.grabOrder(requestParams);
    }

    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderUuid) {
        return mOrderApi.getGrabCheck(orderUuid);
    }

    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        RequestParams requestParams = getParamsBuilder()
                .putParam(params)
                .build();

        return mOrderApi.acceptOrder(requestParams);
    }

    @Override
    public Observable<RefuseOrderEntity> refuseOrder(HashMap<String, String> params) {
        RequestParams requestParams = getParamsBuilder()
                .putParam(params)
                .build();

        return mOrderApi.refuseOrder(requestParams);
    }

    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        RequestParams requestParams = getParamsBuilder()
                .putParam(params)
                .build();

        return mOrderApi.acceptRedistributeOrder(requestParams);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        // Always sends the fixed second argument 1030100, so both reqOrderDetail overloads issue
        // the same request.
        return mOrderApi.getOrderDetail(orderUuid, 1030100);
    }

    @Override
    public Observable<List<RespGetPositionVO>> reqListOrderPosition(String orderUuid) {
        return mOrderApi.listOrderPositions(orderUuid);
    }

    /**
     * The toast flag is ignored; this delegates straight to the single-argument overload.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean toast) {
        return reqOrderDetail(orderUuid);
    }

    /**
     * Does nothing, so an order given here is not stored and later detail requests still go to the
     * server.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
    }

    /**
     * Uses getParams, so the location goes as strings in a HashMap rather than through
     * RequestParams.
     */
    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderUuid) {
        return mOrderApi.pickUpPassengers(getParams(orderUuid));
    }

    @Override
    public Observable<OrderEntity> reqDepart(String orderUuid) {
        return mOrderApi.departOrder(getParams(orderUuid));
    }

    /**
     * The string argument becomes the orderUuid value in the map, whatever it holds.
     */
    @Override
    public Observable<OrderEntity> lateBilling(String params) {
        return mOrderApi.lateBilling(getParams(params));
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderUuid) {
        return mOrderApi.getOn(getParams(orderUuid));
    }

    /**
     * Builds on getParams and adds trip data as strings: distance 12.5 and mileType 1 become
     * "12.5" and "1". With a null entity, only orderUuid, the location keys and these two are
     * sent.
     */
    @Override
    public Observable<OrderEntity> reqArrive(String orderUuid, double distance,
                                             int mileType, AddressEntity entity) {
        HashMap<String, String> params = getParams(orderUuid);
        params.put("tripDistance", String.valueOf(distance));
        params.put("mileType", String.valueOf(mileType));
        if(entity != null){
            // TextUtils.isEmpty is true for null and for "", so the business-circle key is added
            // only when it has text.
            if(!TextUtils.isEmpty(entity.getBuscircleUuid())) {
                params.put("actualDestBuscircleUuid", entity.getBuscircleUuid());
            }
            // City, address and detail are put as returned, even when null, since HashMap accepts
            // null values.
            params.put("actualDestCity", entity.getCity());
            params.put("actualDestAddress", entity.getAddress());
            params.put("actualDestAddressDetail", entity.getAddressDetail());
        }
        return mOrderApi.arrive(params);
    }

    @Override
    public Observable<String> reqSpecialArrive(String orderUuid, double distance) {
        // Adds no location; it passes the constant path from getApiPath, the order id and the raw
        // double distance.
        return mOrderApi.specialArrive(getApiPath(), orderUuid, distance);
    }

    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        RequestParams requestParams = getParamsBuilder()
                .putParam(params)
                .build();

        return mOrderApi.updateFare(requestParams);
    }

    @Override
    public Observable<String> reqFinish(String orderUuid) {
        // Shares the same constant path segment as reqSpecialArrive.
        return mOrderApi.finishOrder(getApiPath(), orderUuid);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, int status, String cancelMsg) {
        // The builder already holds the location keys before the cancel fields are added.
        RequestParams.Builder builder = getParamsBuilder();

        builder.putParam("orderUuid", orderUuid);
        // Status goes in as an int; turning it into text is left to RequestParams.
        builder.putParam("status", status);
        builder.putParam("cancelMsg", cancelMsg);

        return mOrderApi.cancelOrder(builder.build());
    }

    @Override
    public Observable<String> reqComplainOrder(String orderUuid, String dispatchUuid, String content) {
        // Passes the three strings directly, with no location and no RequestParams.
        return mOrderApi.complainOrder(orderUuid, dispatchUuid, content);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();

        builder.putParam("orderUuid", orderUuid);

        return mOrderApi.rushFare(builder.build());
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String uuid) {
        return mOrderApi.isComplain(uuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mOrderApi.getCancelDescription(orderUuid);
    }

    /**
     * Adds only the order id and the client IP string to the location keys; the result is parsed
     * as WxpayInfo.
     */
    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String spbillCreateIp) {
        RequestParams.Builder builder = getParamsBuilder();

        builder
                .putParam("orderUuid", orderUuid)
                .putParam("spbillCreateIp", spbillCreateIp);

        return mOrderApi.payByWechat(builder.build());
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();

        builder.putParam("orderUuid", orderUuid);

        return mOrderApi.payByAlipay(builder.build());
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();

        builder.putParam("orderUuid", orderUuid);

        return mOrderApi.payByBalance(builder.build());
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return mOrderApi.getFareItems(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mOrderApi.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mOrderApi.getOrderFare(orderUuid);
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        RequestParams requestParams = getParamsBuilder()
                .putParam(params)
                .build();
        return mOrderApi.confirmFare(requestParams);
    }

    @Override
    public Observable<String> completeOrder(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);

        return mOrderApi.completeOrder(builder.build());
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderUuid) {
        RequestParams.Builder builder = getParamsBuilder();
        builder.putParam("orderUuid", orderUuid);

        return mOrderApi.contToServer(builder.build());
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        RequestParams.Builder builder = getParamsBuilder();

        RequestParams requestParams = builder
                .putParam(params)
                .build();

        return mOrderApi.dispatchComplete(requestParams);
    }

    /**
     * Returns a new mutable map on each call, so callers such as reqArrive can add keys without
     * affecting other requests.
     */
    private HashMap<String, String> getParams(String orderUuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderUuid);

        LocationEntity entity = mUserRepository.getCurrentLocation();
        if (entity != null) {
            params.put("adcode", entity.adcode);
            // Coordinates are turned to text here with String.valueOf, so 116.4 becomes "116.4";
            // adcode is stored as is.
            params.put("lng", String.valueOf(entity.lng));
            params.put("lat", String.valueOf(entity.lat));
        }
        return params;
    }

    /**
     * Unlike getParams, this does not add orderUuid, and lng and lat go in as numbers for
     * RequestParams to serialize.
     */
    private RequestParams.Builder getParamsBuilder() {
        RequestParams.Builder builder = new RequestParams.Builder();

        LocationEntity entity = mUserRepository.getCurrentLocation();

        // Without a known location the builder is returned empty, and callers still add their own
        // keys.
        if (entity == null) {
            return builder;
        }

        builder.putParam("adcode", entity.adcode);
        builder.putParam("lng", entity.lng);
        builder.putParam("lat", entity.lat);

        return builder;
    }

    /**
     * Constant path segment shared by reqSpecialArrive and reqFinish.
     */
    private String getApiPath() {
        return "specialOrder";
    }
}
