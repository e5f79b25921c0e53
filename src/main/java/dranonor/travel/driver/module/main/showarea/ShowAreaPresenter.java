/*
 * Loads the driver's fence data from the user repository, works out one map rectangle that covers
 * the fence points plus the current location, and tells the view to draw the fences and move the
 * camera there. start2 fetches the fence, computes bounds inside an inner observable, and passes
 * fence and bounds together to the view; errors go to the base presenter's network-error display.
 * computeBounds gathers points from district outlines looked up by adcode, fence centers, circle
 * edges and polygon vertices. The location field is read during every bounds computation, so
 * setLocation has to fill it beforehand.
 */
package dranonor.travel.driver.module.main.showarea;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.FenceAreaEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ShowAreaPresenter extends BasePresenter implements ShowAreaContract.Presenter {

    ShowAreaContract.View view;
    UserRepository userRepository;

    @Inject
    public ShowAreaPresenter(ShowAreaContract.View view,UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * Always added to the computed bounds, so it should be set before start2() or reload() runs.
     */
    private LatLng location;

    /**
     * Re-runs the whole fetch; each call adds one more subscription to the shared subscriptions
     * list.
     */
    public void reload(){
        start2();
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    /**
     * Carries the fence and its computed bounds together through flatMap, because the subscriber
     * needs both.
     */
    private static class ShowAreaBuilder{
        FenceAreaEntity fence;
        LatLngBounds bounds;
    }

    @Override
    public void start2() {
        // Base setup runs before this presenter adds its own subscription.
        super.start2();
        subscriptions.add(userRepository.getFence()
                .compose(RxUtil.applySchedulers())
                .flatMap(new Func1<FenceAreaEntity, Observable<ShowAreaBuilder>>() {
                    @Override
                    public Observable<ShowAreaBuilder> call(final FenceAreaEntity fence) {
                        // computeBounds runs only when this inner observable is subscribed, so its
                        // work, including any blocking district search, follows the scheduling
                        // composed onto it here rather than running inside flatMap's mapping call.
                        return Observable.create(new Observable.OnSubscribe<ShowAreaBuilder>() {
                            @Override
                            public void call(Subscriber<? super ShowAreaBuilder> subscriber) {
                                LatLngBounds bounds = computeBounds(fence);
                                ShowAreaBuilder builder = new ShowAreaBuilder();
                                builder.fence = fence;
                                builder.bounds = bounds;
                                subscriber.onNext(builder);
                                subscriber.onCompleted();
                            }
                        }).compose(RxUtil.applySchedulers());
                    }
                })
                .subscribe(new Action1<ShowAreaBuilder>() {
                    @Override
                    public void call(ShowAreaBuilder builder) {
                        // The fences are drawn before the camera moves; both calls read the same
                        // emitted builder.
                        view.showFenceArea(builder.fence);
                        view.moveCameraToBounds(builder.bounds);
                    }
                }, e->{
                    handleError(e);
                }));
    }

    private void handleError(Throwable e){
        // Any error that reaches the subscriber, whether from the fetch or from the bounds
        // computation, is shown with the network_error string.
        showNetworkError2(e, R.string.network_error,view,userRepository);
    }

    private LatLngBounds computeBounds(FenceAreaEntity fenceAreaEntity) {
        List<LatLng> boundaryPoints = new ArrayList<>();

        // Forbidden fences contribute only district outlines and non-zero centers; circle and
        // polygon shapes are expanded only for operating fences below.
        if(fenceAreaEntity.getForbiddenFenceList() != null && fenceAreaEntity.getForbiddenFenceList().size() > 0) {
            for (int i=0; i<fenceAreaEntity.getForbiddenFenceList().size(); i++) {
                List<LatLng> cabllist = getFenceLatLngs(fenceAreaEntity.getForbiddenFenceList().get(i), true);
                if (cabllist != null) {
                    boundaryPoints.addAll(cabllist);
                }

                // center
                LatLng geoCenter = new LatLng(fenceAreaEntity.getForbiddenFenceList().get(i).getCenterLat(), fenceAreaEntity.getForbiddenFenceList().get(i).getCenterLng());
                // A center of exactly (0, 0) is treated as unset and skipped; (0, 5) is still
                // added, because a center is skipped only when both coordinates are zero.
                if (geoCenter.latitude != 0 || geoCenter.longitude != 0) {
                    boundaryPoints.add(geoCenter);
                }
            }
        }

        if(fenceAreaEntity.getOperatingFenceList() != null && fenceAreaEntity.getOperatingFenceList().size() > 0) {
            for (int i=0; i<fenceAreaEntity.getOperatingFenceList().size(); i++) {
                List<LatLng> cabllist = getFenceLatLngs(fenceAreaEntity.getOperatingFenceList().get(i), false);
                if (cabllist != null) {
                    boundaryPoints.addAll(cabllist);
                }

                // center
                LatLng geoCenter = new LatLng(fenceAreaEntity.getOperatingFenceList().get(i).getCenterLat(), fenceAreaEntity.getOperatingFenceList().get(i).getCenterLng());
                if (geoCenter.latitude != 0 || geoCenter.longitude != 0) {
                    boundaryPoints.add(geoCenter);
                }

                // Form type 1 is a circle: four points at the ends of its horizontal and vertical
                // radii stand in for the whole circle when fitting the bounds.
                if (fenceAreaEntity.getOperatingFenceList().get(i).getFormType() == 1) {
                    // 圆形地理围栏经纬度点的抽取
                    double pointLong = fenceAreaEntity.getOperatingFenceList().get(i).getCenterLng();
                    double pointLat = fenceAreaEntity.getOperatingFenceList().get(i).getCenterLat();
                    // Dividing 360 by the constant turns the radius into a degree offset, and the
                    // extra cos(latitude) divisor widens the longitude offset away from the
                    // equator; at latitude 60, cos is 0.5, so the longitude offset is twice the
                    // latitude offset.
                    double longScale = 360 / (40030173.59204114 * Math.cos(pointLat * Math.PI / 180));
                    double latScale = 360 / 40030173.59204114;
                    Double offsetsLng = fenceAreaEntity.getOperatingFenceList().get(i).getRadius() * longScale;
                    Double offsetsLat = fenceAreaEntity.getOperatingFenceList().get(i).getRadius() * latScale;

                    Double leftLng = pointLong - offsetsLng;
                    Double rightLng = pointLong + offsetsLng;
                    Double topLat = pointLat + offsetsLat;
                    Double bottomLat = pointLat - offsetsLat;
                    LatLng left = new LatLng(pointLat, leftLng);
                    LatLng right = new LatLng(pointLat, rightLng);
                    LatLng top = new LatLng(topLat, pointLong);
                    LatLng bottom = new LatLng(bottomLat, pointLong);

                    boundaryPoints.add(left);
                    boundaryPoints.add(right);
                    boundaryPoints.add(top);
                    boundaryPoints.add(bottom);
                } else if (fenceAreaEntity.getOperatingFenceList().get(i).getFormType() == 2) {
                    // Form type 2 stores its vertices as text, with pairs separated by ';' and
                    // each pair written as 'longitude,latitude', so '116.3,39.9' becomes
                    // LatLng(39.9, 116.3); empty pieces, pairs without exactly two parts, and
                    // unparsable numbers are skipped.
                    String ploy = fenceAreaEntity.getOperatingFenceList().get(i).getPolygonArr();
                    if (!TextUtils.isEmpty(ploy)) {
                        String[] pointArr = ploy.split(";");
                        for (int j=0; j<pointArr.length; j++) {
                            String onePoint = pointArr[j];
                            if (!TextUtils.isEmpty(onePoint)) {
                                String[] latlng = onePoint.split(",");
                                if (latlng != null && latlng.length == 2) {
                                    try {
                                        Double latitude = Double.parseDouble(latlng[1]);
                                        Double longitude = Double.parseDouble(latlng[0]);
                                        LatLng point = new LatLng(latitude, longitude);
                                        boundaryPoints.add(point);
                                    } catch (Throwable e) {
                                        // malformed point is skipped
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // When no fence points were collected, the bounds come from location alone.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (boundaryPoints.size() > 0) {
            for (int i = 0; i < boundaryPoints.size(); ++i) {
                builder.include(boundaryPoints.get(i));
            }
        }
        builder.include(location);

        return builder.build();
    }

    /**
     * Returns outline points only for form type 3, whose outline comes from a district search;
     * type 2 and any other type return null here, and computeBounds expands types 1 and 2 for
     * operating fences itself. A null getAdcode() also yields null, while the search key is read
     * from getDistrictAdcode().
     */
    @Nullable
    public List<LatLng> getFenceLatLngs(FenceAreaEntity.OperatingFenceListBean item, boolean isMandatory) {
        if (item == null) return null;
        if(2 == item.getFormType()) {
            return null;
        } else if (3 == item.getFormType()) {
            // 3 adcode 行政区域 围栏。
            if(item.getAdcode() == null){
                return null;
            }
            return searchDistrictBoundary(item, isMandatory);
        }else {
            return null;
        }
    }

    /**
     * Runs a synchronous district search with boundary data requested. An AMapException is printed
     * and turns into null, so that fence adds no outline points but its center still counts.
     */
    private List<LatLng> searchDistrictBoundary(FenceAreaEntity.OperatingFenceListBean item, boolean isMandatory) {
        DistrictSearch search = new DistrictSearch(view.getContext());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(item.getDistrictAdcode());
        query.setShowBoundary(true);
        search.setQuery(query);
        try {
            DistrictResult districtResult = search.searchDistrict();
            List<LatLng> latLngList = parseDistrictBoundary(districtResult, isMandatory);
            return latLngList;
        } catch (AMapException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses only the first district in the result. Each boundary string holds ';'-separated
     * 'longitude,latitude' pairs, which are swapped into LatLng(lat, lng), and all outlines are
     * flattened into one list. Unlike the polygon parsing in computeBounds, there is no per-point
     * guard, so a malformed pair throws out of this method.
     */
    @Nullable
    public List<LatLng> parseDistrictBoundary(DistrictResult result, boolean isMandatory) {
        if (result == null || result.getDistrict() == null) return null;
        ArrayList districtItems = result.getDistrict();
        if (districtItems.isEmpty()) return null;
        DistrictItem item = (DistrictItem) districtItems.get(0);
        if(item == null){
            return null;
        }
        String[] polyStr = item.districtBoundary();
        if (polyStr == null || polyStr.length == 0) return null;

        List<LatLng> latLngList = new ArrayList();
        for (String str : polyStr) {
            String[] lat = str.split(";");
            for(String s : lat) {
                String[] lats = s.split(",");
                LatLng point = new LatLng(Double.parseDouble(lats[1]), Double.parseDouble(lats[0]));
                latLngList.add(point);
            }
        }
        return latLngList;
    }
}
