/*
 * The contract for a current-location store: a setter, a synchronous read, an Observable read, and
 * an Observable of a request-parameter builder.
 */
package dranonor.travel.driver.data.location;

import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.network.RequestParams;

import rx.Observable;

public interface LocationSource {
    void setCurrentLocation(LocationEntity location);

    LocationEntity getCurrentLocationSync();

    Observable<LocationEntity> getCurrentLocation();

    Observable<RequestParams.Builder> getBuilderIncludeLocationParams();
}
