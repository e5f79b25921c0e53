/*
 * Declares the carpool data operations that CarpoolOrderRepository implements. They cover
 * reference lookups for cities, routes and start/end points, order creation and listing, order
 * detail backed by an optional in-memory cache, and trip-state updates that report a String
 * result. Every operation except cacheOrder returns an RxJava Observable.
 */
package dranonor.travel.driver.data.carpoolOrder;

import java.util.List;

import dranonor.travel.driver.data.entity.CarpoolEndEntity;
import dranonor.travel.driver.data.entity.CarpoolHomeEntity;
import dranonor.travel.driver.data.entity.CarpoolOrderEntity;
import dranonor.travel.driver.data.entity.CarpoolOrderSummaryEntity;
import dranonor.travel.driver.data.entity.CarpoolStartEntity;
import dranonor.travel.driver.data.entity.CityEntity;
import dranonor.travel.driver.data.entity.GrabOrderEntity;
import dranonor.travel.driver.data.entity.RouteEntity;

import rx.Observable;

public interface CarpoolOrderSource {

    Observable<List<CityEntity>> findOriginCitys();

    Observable<List<RouteEntity>> getRoute(String orign);

    Observable<CarpoolOrderEntity> addAppotime(String routeId, long beginTime, int seatNum, double asPrice);

    Observable<CarpoolOrderEntity> addRealtime(String routeId, int seatNum, double actualPrice);

    Observable<List<CarpoolOrderSummaryEntity>> getOrderList(int pageNum);

    Observable<RouteEntity> reRoute(String orderId);

    Observable<List<GrabOrderEntity>> grabOrderList(String orderId, int pageNum);

    Observable<CarpoolHomeEntity> getHome();

    Observable<List<CarpoolStartEntity>> findOriginInfo();

    Observable<List<CarpoolEndEntity>> findDestInfo(String origin, String length);

    /**
     * Same as the two-argument form with force false, so a cached order may be returned.
     */
    Observable<CarpoolOrderEntity> getOrderDetail(String orderId);

    /**
     * With force true, the cache is not read but is still refreshed with the result.
     */
    Observable<CarpoolOrderEntity> getOrderDetail(String orderId, boolean force);

    /**
     * Stores an order under its uuid so that later non-forced detail calls can answer without a
     * request.
     */
    void cacheOrder(CarpoolOrderEntity entity);

    /**
     * Emits whatever is cached for the id, including null when nothing is.
     */
    Observable<CarpoolOrderEntity> getOrderDetailFromLocal(String orderId);

    Observable<String> cancelOrder(String orderId);

    Observable<String> resetSeat(String orderId, int numSeat);

    Observable<String> upTripStart(String orderId);

    Observable<String> upReceivedPas(String orderId);

    Observable<String> upArrivePas(String orderId);
}
