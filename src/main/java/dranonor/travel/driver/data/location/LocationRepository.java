/*
 * Keeps the current location in memory and serves it either directly or as an Observable. Because
 * the class is a Singleton, every class injected with it shares the same stored location. Nothing
 * is written to storage, so the value exists only as long as this instance.
 */
package dranonor.travel.driver.data.location;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.network.RequestParams;
import dranonor.travel.utils.SP;

import rx.Observable;

@Singleton
public class LocationRepository implements LocationSource {
    private static final String CURRENT_LOCATION = "CURRENT_LOCATION";

    @Inject
    public LocationRepository(SP sp) {
        mSP = sp;
    }

    SP mSP;
    LocationEntity mCurrent;

    @Override
    public void setCurrentLocation(LocationEntity location) {
        // Replaces the stored value with no check, so null is accepted and later reads return
        // null.
        mCurrent = location;
    }

    @Override
    public LocationEntity getCurrentLocationSync() {
        return mCurrent;
    }

    @Override
    public Observable<LocationEntity> getCurrentLocation() {
        // Observable.just captures the value at call time, so a subscriber sees the location
        // stored when this method ran, even if setCurrentLocation changes it before the
        // subscription.
        return Observable.just(mCurrent);
    }

    @Override
    public Observable<RequestParams.Builder> getBuilderIncludeLocationParams() {
        return null;
    }
}
