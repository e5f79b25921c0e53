/*
 * Retrofit service interface for picking carpool endpoints. listCarpoolStarts posts with no body
 * for origin entries, and listCarpoolEnds sends originCity and originBuscircle as form fields to
 * get destinations.
 */
package dranonor.travel.driver.api;

import java.util.List;

import dranonor.travel.driver.data.entity.CarpoolEndEntity;
import dranonor.travel.driver.data.entity.CarpoolStartEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CarpoolOrderApiNew {

    @POST("token/route/findOriginInfo.yueyue")
    Observable<List<CarpoolStartEntity>> listCarpoolStarts();

    @FormUrlEncoded
    @POST("token/route/findDestInfo.yueyue")
    Observable<List<CarpoolEndEntity>> listCarpoolEnds(@Field("originCity") String originCity, @Field("originBuscircle") String originBuscircle);

}
