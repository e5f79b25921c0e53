/*
 * Retrofit service interface with two calls whose paths lie outside token/: a POST listing open
 * cities and a GET for an offline payment record.
 */
package dranonor.travel.driver.api;

import java.util.List;
import java.util.Map;

import dranonor.travel.driver.data.entity.OfflinePayDataEntity;
import dranonor.travel.driver.data.entity.OpenCityEntity;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OfflineApi {

    @POST("pass/common/auth/city/list")
    Observable<List<OpenCityEntity>> listOpenCities();

    /**
     * Each map entry becomes one query parameter; Retrofit throws on a null key or value.
     */
    @GET("h5/order/offline/payRecord")
    Observable<OfflinePayDataEntity> getOfflinePayRecord(@QueryMap Map<String, String> paramMap);

}
