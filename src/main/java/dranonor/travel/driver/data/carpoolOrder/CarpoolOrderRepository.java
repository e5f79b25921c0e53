/*
 * Serves carpool routes, orders and trip-state updates by forwarding each call to one of two
 * injected API objects and returning its Observable. Orders are also kept in an in-memory map
 * keyed by uuid. Creating an order or fetching its detail from the API stores the result there,
 * and getOrderDetail checks that map before the network unless forced. As a singleton, the
 * instance shares one map with every holder.
 */
package dranonor.travel.driver.data.carpoolOrder;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.api.CarpoolOrderApi;
import dranonor.travel.driver.api.CarpoolOrderApiNew;
import dranonor.travel.driver.data.entity.CarpoolEndEntity;
import dranonor.travel.driver.data.entity.CarpoolHomeEntity;
import dranonor.travel.driver.data.entity.CarpoolOrderEntity;
import dranonor.travel.driver.data.entity.CarpoolOrderSummaryEntity;
import dranonor.travel.driver.data.entity.CarpoolStartEntity;
import dranonor.travel.driver.data.entity.CityEntity;
import dranonor.travel.driver.data.entity.GrabOrderEntity;
import dranonor.travel.driver.data.entity.RouteEntity;

import rx.Observable;

@Singleton
public class CarpoolOrderRepository implements CarpoolOrderSource {

    private final CarpoolOrderApi mCarpoolOrderApi;
    private final CarpoolOrderApiNew mCarpoolOrderApiNew;

    /**
     * Only cacheOrder fills this map and nothing clears it, so an entry stays until a newer order
     * with the same uuid replaces it.
     */
    private HashMap<String, CarpoolOrderEntity> mOrders;



    @Inject
    public CarpoolOrderRepository(CarpoolOrderApi mCarpoolOrderApi, CarpoolOrderApiNew mCarpoolOrderApiNew) {
        this.mCarpoolOrderApi = mCarpoolOrderApi;
        this.mCarpoolOrderApiNew = mCarpoolOrderApiNew;
        mOrders = new HashMap<>();
    }

    @Override
    public Observable<List<CityEntity>> findOriginCitys() {
        return mCarpoolOrderApi.listOriginCitys();
    }

    @Override
    public Observable<List<RouteEntity>> getRoute(String orign) {
        return mCarpoolOrderApi.listRoutesByOrigin(orign);
    }

    @Override
    public Observable<CarpoolOrderEntity> addAppotime(String routeId, long beginTime, int numSeat, double asPrice) {
        // The created order is stored as it passes through, so an immediate getOrderDetail on its
        // uuid is answered from memory.
        return mCarpoolOrderApi.addAppointmentOrder(routeId, beginTime, numSeat, asPrice)
                .doOnNext(this::cacheOrder);
    }

    @Override
    public Observable<CarpoolOrderEntity> addRealtime(String routeId, int numSeat, double asPrice) {
        return mCarpoolOrderApi.addRealtimeOrder(routeId, numSeat, asPrice)
                .doOnNext(this::cacheOrder);
    }

    @Override
    public Observable<List<CarpoolOrderSummaryEntity>> getOrderList(int status) {
        return mCarpoolOrderApi.listCarpoolOrders(status);
    }

    /**
     * 重新获取线路
     */
    @Override
    public Observable<RouteEntity> reRoute(String routeId) {
        return mCarpoolOrderApi.getRoute(routeId);
    }

    @Override
    public Observable<List<GrabOrderEntity>> grabOrderList(String routeId, int page) {
        return mCarpoolOrderApi.listGrabOrders(routeId, page);
    }

    @Override
    public Observable<CarpoolHomeEntity> getHome() {
        return mCarpoolOrderApi.getCarpoolHome();
    }

    @Override
    public Observable<List<CarpoolStartEntity>> findOriginInfo() {
        // Start and end point lookups use the second API object; every other query here uses the
        // first.
        return mCarpoolOrderApiNew.listCarpoolStarts();
    }

    @Override
    public Observable<List<CarpoolEndEntity>> findDestInfo(String origin, String length) {
        return mCarpoolOrderApiNew.listCarpoolEnds(origin, length);
    }

    @Override
    public Observable<CarpoolOrderEntity> getOrderDetail(String orderId) {
        return getOrderDetail(orderId, false);
    }

    @Override
    public Observable<CarpoolOrderEntity> getOrderDetail(String orderId, boolean force) {

        // Example: with order "A" cached, concat emits it and takeFirst accepts it, then
        // unsubscribes before concat reaches the remote call, so no request is made. On a miss,
        // the cached null is filtered out and the remote result is taken and cached.
        if (!force) {
            // local cache first, then remote; take the first non-null order
            Observable<CarpoolOrderEntity> memory = getOrderDetailFromLocal(orderId);
            Observable<CarpoolOrderEntity> remote = mCarpoolOrderApi.getCarpoolOrder(orderId).doOnNext(this::cacheOrder);
            // If the remote call emits no non-null order, takeFirst completes empty rather than
            // failing.
            return Observable.concat(memory, remote).takeFirst(entity -> entity != null);
        } else {
            // A forced refresh skips the map but still overwrites the entry with the fresh result.
            return mCarpoolOrderApi.getCarpoolOrder(orderId).doOnNext(this::cacheOrder);
        }
    }

    @Override
    public void cacheOrder(CarpoolOrderEntity entity) {
        // A null entity throws NullPointerException when its uuid is read.
        mOrders.put(entity.uuid, entity);
    }

    @Override
    public Observable<CarpoolOrderEntity> getOrderDetailFromLocal(String orderId) {
        // Emits null when nothing is cached for the id, which is why getOrderDetail filters for
        // non-null.
        return Observable.just(mOrders.get(orderId));
    }

    @Override
    public Observable<String> cancelOrder(String orderId) {
        // Every cancellation sends the same fixed reason text.
        return mCarpoolOrderApi.cancelPoolTrip(orderId, "取消订单");
    }

    @Override
    public Observable<String> resetSeat(String orderId, int numSeat) {
        return mCarpoolOrderApi.reserveSeat(orderId, numSeat);
    }

    @Override
    public Observable<String> upTripStart(String orderId) {
        return mCarpoolOrderApi.startTrip(orderId);
    }

    @Override
    public Observable<String> upReceivedPas(String orderId) {
        return mCarpoolOrderApi.confirmPassengerReceived(orderId);
    }

    @Override
    public Observable<String> upArrivePas(String orderId) {
        return mCarpoolOrderApi.confirmPassengerArrived(orderId);
    }
}
