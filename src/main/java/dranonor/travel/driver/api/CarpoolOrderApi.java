/*
 * Retrofit service interface for carpool work: listing origin cities, routes and pool orders,
 * creating realtime or scheduled pool orders, reserving seats, and moving a trip through start,
 * passenger pickup, arrival and cancellation. Every method is a POST to a path starting with
 * token/, resolved against the Retrofit base URL. Each returns an RxJava 1 Observable of the
 * parsed reply. Methods marked @FormUrlEncoded send their @Field arguments as a form body; the
 * other two take no arguments.
 */
package dranonor.travel.driver.api;

import java.util.List;

import dranonor.travel.driver.data.entity.CarpoolHomeEntity;
import dranonor.travel.driver.data.entity.CarpoolOrderEntity;
import dranonor.travel.driver.data.entity.CarpoolOrderSummaryEntity;
import dranonor.travel.driver.data.entity.CityEntity;
import dranonor.travel.driver.data.entity.GrabOrderEntity;
import dranonor.travel.driver.data.entity.RouteEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CarpoolOrderApi {

    @POST("token/route/findOriginCitys.yueyue")
    Observable<List<CityEntity>> listOriginCitys();

    @FormUrlEncoded
    @POST("token/order/pool/list.yueyue")
    Observable<List<CarpoolOrderSummaryEntity>> listCarpoolOrders(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/route/route.yueyue")
    Observable<List<RouteEntity>> listRoutesByOrigin(@Field("originCity") String originCity);

    /**
     * Paged like listCarpoolOrders through nowPage, but filtered by originCity.
     */
    @FormUrlEncoded
    @POST("token/order/pool/grabOrderList.yueyue")
    Observable<List<GrabOrderEntity>> listGrabOrders(@Field("originCity") String originCity, @Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/order/pool/addRealtime.yueyue")
    Observable<CarpoolOrderEntity> addRealtimeOrder(@Field("routeUuid") String routeUuid, @Field("seat") int seat, @Field("fare") double fare);

    /**
     * Differs from addRealtimeOrder only in its path and the extra deparTime field.
     */
    @FormUrlEncoded
    @POST("token/order/pool/addAppotime.yueyue")
    Observable<CarpoolOrderEntity> addAppointmentOrder(@Field("routeUuid") String routeUuid, @Field("deparTime") long deparTime
            , @Field("seat") int seat, @Field("fare") double fare);

    /**
     * resSeat is a boxed Integer. Retrofit leaves out a form field whose value is null, so passing
     * null sends only orderUuid.
     */
    @FormUrlEncoded
    @POST("token/order/pool/resSeat.yueyue")
    Observable<String> reserveSeat(@Field("orderUuid") String orderUuid, @Field("resSeat") Integer resSeat);

    @FormUrlEncoded
    @POST("token/route/upPoolDriCancel.yueyue")
    Observable<String> cancelPoolTrip(@Field("dirOrderUuid") String dirOrderUuid, @Field("reason") String reason);

    @POST("token/order/pool/home.yueyue")
    Observable<CarpoolHomeEntity> getCarpoolHome();

    @FormUrlEncoded
    @POST("token/route/findRoute.yueyue")
    Observable<RouteEntity> getRoute(@Field("uuid") String uuid);

    @FormUrlEncoded
    @POST("token/order/pool/info.yueyue")
    Observable<CarpoolOrderEntity> getCarpoolOrder(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/route/upTripStart.yueyue")
    Observable<String> startTrip(@Field("dirOrderUuid") String dirOrderUuid);

    /**
     * Takes the passenger order id, sent as pasOrderUuid, while startTrip and cancelPoolTrip take
     * the driver trip id as dirOrderUuid.
     */
    @FormUrlEncoded
    @POST("token/route/upReceivedPas.yueyue")
    Observable<String> confirmPassengerReceived(@Field("pasOrderUuid") String paserOrderUuid);

    @FormUrlEncoded
    @POST("token/route/upArrivePas.yueyue")
    Observable<String> confirmPassengerArrived(@Field("pasOrderUuid") String paserOrderUuid);
}
