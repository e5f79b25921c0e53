/*
 * Shows a map with the driver's position and the fence areas, drawing forbidden fences in red and
 * operating fences in green. onAttach injects the presenter and user repository. onCreateView then
 * runs setupMap, which starts location updates, seeds the marker and presenter from the cached
 * location, and calls presenter.start2. showFenceArea and moveCameraToBounds are the view entry
 * points for the presenter. Each fence becomes a circle, a polygon parsed from a "lng,lat;lng,lat"
 * string, or a district boundary fetched by AMap district search. One location marker is shared by
 * every position update and by the sensor helper, and onDestroyView and onDestroy release the map,
 * marker, sensor and location source.
 */
package dranonor.travel.driver.module.main.showarea;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.FenceAreaEntity;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.socket.utils.LocForShowAreaUtils;
import dranonor.travel.driver.util.ThreadUtil;
import dranonor.travel.utils.ToastUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * Map screen showing the operating and forbidden fence areas.
 */
public class ShowAreaFragment extends BaseFragment implements AMapLocationListener, ShowAreaContract.View {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    @Inject
    ShowAreaPresenter presenter;
    @Inject
    UserRepository userRepository;

    /**
     * Taken from mMapView in setupMap; the other methods call mMapView.getMap() directly.
     */
    AMap aMap;
    /**
     * Created on the first showLocationMarker call and only moved after that; destroyed in
     * onDestroyView and onDestroy.
     */
    private Marker locationMarker;
    /**
     * Registered in setupMap and handed the location marker once it exists; unregistered in
     * onDestroyView and cleared in onDestroy.
     */
    private SensorEventHelper sensorHelper;

    /**
     * Latest known position, from either the location callback or the cached location read at
     * startup.
     */
    private LatLng currentLatLng;

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public static ShowAreaFragment newInstance() {
        return new ShowAreaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_show_area, container, false);
        // Binding has to happen before setupMap, which reads mMapView.
        ButterKnife.bind(this, rootView);
        setupMap(savedInstanceState);
        return rootView;
    }


    private void setupMap(final Bundle savedInstanceState) {
        // MapView.onCreate must run before getMap so the map instance exists, and it receives the
        // saved state so the map can restore it.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //定位
        //set listen
        LocForShowAreaUtils.getInstance().start(getContext(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    showLocationMarker(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    presenter.setLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }

            }
        });

        // sensorHelper must exist before showLocationMarker first creates the marker, because that
        // call passes the new marker to it.
        sensorHelper = new SensorEventHelper(requireActivity());
        sensorHelper.register();

        //show current
        LocationEntity currentLoc = userRepository.getCurrentLocation();
        if (currentLoc != null) {
            currentLatLng = new LatLng(currentLoc.lat, currentLoc.lng);
            showLocationMarker(currentLatLng);
            presenter.setLocation(currentLatLng);
        }

        // Called after the presenter has been given any cached location.
        presenter.start2();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because setupMap already uses presenter and
        // userRepository.
        DaggerShowAreaComponent.builder()
                .appComponent(getAppComponent())
                .module(new ShowAreaModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationMarker) {
            locationMarker.destroy();
        }
        mMapView.onDestroy();
        sensorHelper = null;

        // Stops the location source started in setupMap.
        LocForShowAreaUtils.getInstance().stop();
    }


    @Override
    public void moveCameraToBounds(LatLngBounds bounds) {
        // Fits the bounds with pixel padding of 100 and 650 on different sides, animated over 500
        // ms with no callback.
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 100, 100, 650, 650), 500, null);

    }

    @Override
    public void showFenceArea(FenceAreaEntity fenceAreaEntity) {
        drawFences(fenceAreaEntity);
    }

    /**
     * show all fence area on map
     *
     * @param fenceAreaEntity
     */
    private void drawFences(FenceAreaEntity fenceAreaEntity) {
        // Forbidden fences are drawn before operating ones, and a null or empty list is skipped.
        // Both lists hold OperatingFenceListBean items, the type drawFence takes.
        if (fenceAreaEntity.getForbiddenFenceList() != null && fenceAreaEntity.getForbiddenFenceList().size() > 0) {
            for (int i = 0; i < fenceAreaEntity.getForbiddenFenceList().size(); i++) {
                drawFence(fenceAreaEntity.getForbiddenFenceList().get(i), true);
            }
        }

        if (fenceAreaEntity.getOperatingFenceList() != null && fenceAreaEntity.getOperatingFenceList().size() > 0) {
            for (int i = 0; i < fenceAreaEntity.getOperatingFenceList().size(); i++) {
                drawFence(fenceAreaEntity.getOperatingFenceList().get(i), false);
            }
        }

    }

    /**
     * draw fence
     *
     * @param fenceBean
     */
    public void drawFence(FenceAreaEntity.OperatingFenceListBean fenceBean, boolean isForbidden) {
        if (null == fenceBean)
            return;
        // Form type 1 is a circle. Form type 3 is a district looked up by adcode, skipped when
        // getAdcode is null. Every other value is parsed as a polygon string.
        if (1 == fenceBean.getFormType()) {
            //circle
            addCircle2(new LatLng(fenceBean.getCenterLat(), fenceBean.getCenterLng()), fenceBean.getRadius(), isForbidden);
        } else if (3 == fenceBean.getFormType()) {
            if (fenceBean.getAdcode() == null)
                return;
            searchDistrict(fenceBean, isForbidden);
        } else {
            //polygon
            addPolygonFence(fenceBean, isForbidden);
        }
    }

    /**
     * get DistrictPoints
     *
     * @param fenceBean
     */
    @Nullable
    public List<LatLng> getDistrictPoints(FenceAreaEntity.OperatingFenceListBean fenceBean, boolean isForbidden) {
        // Returns null for a null bean, for any form type other than 3, or for a null adcode;
        // otherwise it runs the blocking district search, which also draws the boundary.
        if (null == fenceBean)
            return null;
        if (3 == fenceBean.getFormType()) {
            if (fenceBean.getAdcode() == null)
                return null;
            return searchDistrictBoundary(fenceBean, isForbidden);
        } else {
            return null;
        }
    }

    /**
     * draw circle
     *
     * @param latLng latLng
     * @param radius radius
     */
    private Circle addCircle2(LatLng latLng, double radius, boolean isForbidden) {
        // The radius goes to CircleOptions unchanged, in meters for AMap. Forbidden circles get a
        // red stroke and operating ones a green stroke, each with a translucent fill set by the
        // alpha byte of the #AARRGGBB string.
        CircleOptions options = new CircleOptions();
        options.center(latLng);
        options.radius(radius);
        return mMapView.getMap().addCircle(options
                .strokeWidth(2)
                .strokeColor(Color.parseColor(isForbidden ? "#FF0000" : "#00B328"))
                .fillColor(Color.parseColor(isForbidden ? "#42FD2A23" : "#1A00B328")));
    }

    public void moveToLocation(LatLng latLng) {
        // Zoom 17 with no tilt or bearing, animated over 300 ms.
        CameraUpdate update = buildCameraUpdate(17, latLng);
        mMapView.getMap().animateCamera(update, 300, null);
    }

    private void animateToZoom(int zoom, LatLng latLng) {
        // Same camera build as moveToLocation, but with a caller-chosen zoom and 500 ms.
        animateCamera2(buildCameraUpdate(zoom, latLng), 500);
    }

    private void animateCamera2(CameraUpdate update, long duration) {
        mMapView.getMap().animateCamera(update, duration, null);
    }

    private CameraUpdate buildCameraUpdate(int zoom, LatLng latLng) {
        // CameraPosition takes target, zoom, tilt and bearing, so tilt and bearing fixed at 0 give
        // a flat view facing north.
        CameraPosition position = new CameraPosition(latLng, zoom, 0, 0);
        return CameraUpdateFactory.newCameraPosition(position);
    }


    /**
     * draw polygon fence
     *
     * @param fenceBean fence bean param
     */
    public void addPolygonFence(FenceAreaEntity.OperatingFenceListBean fenceBean, boolean isForbidden) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        String polygonArr = fenceBean.getPolygonArr();// lng,lat;lng,lat;...
        // polygonArr must be non-null. For "116.40,39.90;116.41,39.91" each point splits on the
        // comma with index 1 as latitude and index 0 as longitude, giving LatLng(39.90, 116.40)
        // and LatLng(39.91, 116.41). A point without a comma throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] polygon = polygonArr.split(";");
        PolygonOptions polygonOptions = new PolygonOptions();
        for (String point : polygon) {
            String[] pointArr = point.split(",");
            builder.include(new LatLng(Double.parseDouble(pointArr[1]), Double.parseDouble(pointArr[0])));
            polygonOptions.add(new LatLng(Double.parseDouble(pointArr[1]), Double.parseDouble(pointArr[0])));
        }
        builder.include(userRepository.getLatLng());
        mMapView.getMap().addPolygon(polygonOptions
                .strokeWidth(2)
                .strokeColor(Color.parseColor(isForbidden ? "#FF0000" : "#00B328"))
                .fillColor(Color.parseColor(isForbidden ? "#42FD2A23" : "#1A00B328")));

    }

    public Polygon addPolygon2(PolygonOptions polygonOptions) {

        // Returns null without drawing when there are no points, and always uses the operating
        // colors.
        if (polygonOptions.getPoints().size() == 0)
            return null;

        return mMapView.getMap().addPolygon(polygonOptions
                .strokeWidth(2)
                .strokeColor(Color.parseColor("#00B328"))
                .fillColor(Color.parseColor("#1A00B328")));

    }

    /**
     * search district by district adcode
     */
    private void searchDistrict(FenceAreaEntity.OperatingFenceListBean fenceBean, boolean isForbidden) {
        //set search params
        DistrictSearch districtSearch = new DistrictSearch(getContext());
        DistrictSearchQuery searchQuery = new DistrictSearchQuery();
        // The keyword is the bean's district adcode, and boundary output is requested so
        // districtBoundary returns point strings.
        searchQuery.setKeywords(fenceBean.getDistrictAdcode());
        searchQuery.setShowBoundary(true);
        districtSearch.setQuery(searchQuery);
        //implement searchdistrict
        districtSearch.searchDistrictAsyn();
        //set search result listener
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // A null result or a null district list ends the callback with nothing drawn.
                if (null == districtResult || null == districtResult.getDistrict()) {
                    return;
                }
                // Drawing happens only when the error code is 1000 and the district list is
                // non-empty, and then only the first district is drawn. Any other code is shown as
                // a toast of the number, and a result with no exception object does nothing.
                if (null != districtResult.getAMapException() && districtResult.getAMapException().getErrorCode() == 1000) {
                    final DistrictItem districtItem = districtResult.getDistrict().isEmpty()
                            ? null : districtResult.getDistrict().get(0);
                    if (districtItem == null) {
                        return;
                    }
                    // Parsing and drawing are handed to ThreadUtil's executor rather than run
                    // inside the callback.
                    ThreadUtil.getInstance().execute(() -> drawDistrictBoundary(districtItem, isForbidden));
                } else if (null != districtResult.getAMapException()) {
                    ToastUtil.getInstance().show(String.valueOf(districtResult.getAMapException().getErrorCode()));
                }
            }

            private void drawDistrictBoundary(DistrictItem item, boolean isForbidden) {
                String[] polyStr = item.districtBoundary();
                if (null == polyStr || polyStr.length == 0) {
                    return;
                }
                // Each boundary string becomes its own polygon, so a district with several
                // separate parts gets one polygon per part.
                for (String aPolyStr : polyStr) {
                    List<LatLng> polylines = new ArrayList<>();
                    String[] split = aPolyStr.split(";");
                    for (String aSplit : split) {
                        String[] pointArr = aSplit.split(",");
                        polylines.add(new LatLng(Double.parseDouble(pointArr[1]), Double.parseDouble(pointArr[0])));
                    }
                    drawBoundary(polylines, isForbidden);
                }
            }
        });
    }

    private List<LatLng> searchDistrictBoundary(FenceAreaEntity.OperatingFenceListBean fenceBean, boolean isForbidden) {
        //set search params
        DistrictSearch districtSearch = new DistrictSearch(getContext());
        DistrictSearchQuery searchQuery = new DistrictSearchQuery();
        searchQuery.setKeywords(fenceBean.getDistrictAdcode());
        searchQuery.setShowBoundary(true);
        districtSearch.setQuery(searchQuery);
        //implement searchdistrict
        try {
            // searchDistrict is the synchronous call, so this returns only once the reply arrives.
            // An AMapException is printed and the method returns null.
            DistrictResult districtResult = districtSearch.searchDistrict();
            return parseDistrictResult(districtResult, isForbidden);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public List<LatLng> parseDistrictResult(DistrictResult districtResult, boolean isForbidden) {
        if (null == districtResult || null == districtResult.getDistrict()) {
            return null;
        }

        // Unlike the listener in searchDistrict, every boundary string is appended to one list and
        // drawn as a single polygon, and that list is returned. For two strings of 3 and 4 points
        // it holds 7 points in that order.
        if (null != districtResult.getAMapException() && districtResult.getAMapException().getErrorCode() == 1000) {
            final DistrictItem districtItem = districtResult.getDistrict().isEmpty()
                    ? null : districtResult.getDistrict().get(0);
            if (districtItem == null) {
                return null;
            }

            String[] polyStr = districtItem.districtBoundary();
            if (null == polyStr || polyStr.length == 0) {
                return null;
            }

            List<LatLng> polylines = new ArrayList<>();
            for (String aPolyStr : polyStr) {
                String[] split = aPolyStr.split(";");

                for (String aSplit : split) {
                    String[] pointArr = aSplit.split(",");
                    polylines.add(new LatLng(Double.parseDouble(pointArr[1]), Double.parseDouble(pointArr[0])));
                }

            }
            drawBoundary(polylines, isForbidden);
            return polylines;
        } else {
            return null;
        }
    }

    private void drawBoundary(List<LatLng> polylines, boolean isForbidden) {
        PolygonOptions polygonOptions = new PolygonOptions();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // The bounds builder collects the user's position and every boundary point.
        builder.include(userRepository.getLatLng());
        for (int i = 0; i < polylines.size(); i++) {
            polygonOptions.add(polylines.get(i));
            builder.include(polylines.get(i));
        }

        mMapView.getMap().addPolygon(polygonOptions
                .strokeWidth(2)
                .strokeColor(Color.parseColor(isForbidden ? "#FF0000" : "#00B328"))
                .fillColor(Color.parseColor(isForbidden ? "#42FD2A23" : "#1A00B328")));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView runs before onDestroy, so sensorHelper is still set when it is
        // unregistered here; onDestroy then sets it to null.
        if (null != locationMarker) {
            locationMarker.destroy();
        }
        mMapView.onDestroy();
        sensorHelper.unregister();
        sensorHelper = null;
    }

    /**
     * show location maker
     *
     * @param locationLatLng current location latlng
     */
    private void showLocationMarker(final LatLng locationLatLng) {
        // The marker is created once. Later positions move it.
        if (locationMarker != null) {
            locationMarker.setPosition(locationLatLng);
            return;
        }

        MarkerOptions markerOptions = new MarkerOptions();
        // zIndex 100 draws the marker above overlays with a lower zIndex. The anchor places the
        // icon's horizontal center, 60% of the way down, on the position.
        markerOptions.zIndex(100);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.all_ic_location_nor)));
        markerOptions.anchor(0.5f, 0.6f);
        markerOptions.position(locationLatLng);

        locationMarker = mMapView.getMap().addMarker(markerOptions);
        locationMarker.setClickable(false);
        // The sensor helper is given the marker only when it is first created; later positions
        // move that same object.
        sensorHelper.setMarker(locationMarker);
    }

    @OnClick({R.id.iv_back, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_location:
                // A click that isFastClick reports as too quick is ignored. Otherwise start2 is
                // called again, the same call that ends setupMap.
                if (isFastClick()) return;
                presenter.start2();
                break;
        }
    }

    /**
     * Set only by this fragment's own onLocationChanged.
     */
    LatLng lastLocation;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Unlike the listener in setupMap, this callback has no null check and updates neither
        // currentLatLng nor the presenter.
        lastLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        showLocationMarker(lastLocation);
    }
}
