/*
 * Shows one location on an AMap map view, in a mode chosen by the launching intent. With the
 * boolean extra "show" set, it marks the passed latitude, longitude and address and hides the
 * header's right button. Otherwise it marks the repository's current location, and that button
 * returns it to the caller as the activity result.
 */
package dranonor.travel.driver.module.amap;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

public class AMapPositionActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    @BindView(R.id.head_view)
    HeadView mHeadView;

    @BindView(R.id.map_view)
    MapView mMapView;

    /**
     * Filled only in pick mode; it stays null in show mode or when the repository has no location,
     * and confirming then shows a toast instead of returning a result.
     */
    LocationEntity location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_position);
        // Injection must come before the pick branch reads userRepository, and binding must come
        // after setContentView so mHeadView and mMapView can be found.
        Application.getAppComponent().inject(this);
        ButterKnife.bind(this);
        mHeadView.getRightTextView().setOnClickListener(this::onConfirmClick);
        // MapView must get onCreate with the saved state before any marker or camera call on its
        // map.
        mMapView.onCreate(savedInstanceState);
        // getBooleanExtra defaults to false, so an intent with no extras takes the pick branch.
        if (getIntent().getBooleanExtra("show", false)) {
            mHeadView.getRightTextView().setVisibility(View.GONE);
            // A missing coordinate defaults to 0, so an intent carrying only an address marks the
            // point (0, 0).
            double lat = getIntent().getDoubleExtra("latitude", 0);
            double lng = getIntent().getDoubleExtra("longitude", 0);
            String address = getIntent().getStringExtra("address");
            showMarker(new LatLng(lat, lng), address);
        } else {
            mHeadView.getRightTextView().setVisibility(View.VISIBLE);
            location = userRepository.getCurrentLocation();
            if (location != null) {
                showMarker(new LatLng(location.lat, location.lng), location.address);
            }
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        returnSelectedLocation();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void showMarker(LatLng latLng, String addressSnippet) {
        if (latLng == null) {
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .title(TypeUtil.getValue(addressSnippet))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_icon_start)));
        mMapView.getMap().addMarker(markerOptions);
        // Animates the camera to the marker at zoom level 15, so each call recentres the map on
        // the newest marker.
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    private void returnSelectedLocation() {
        if (location == null) {
            toast("未获取到您当前的位置");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("latitude", location.lat);
        intent.putExtra("longitude", location.lng);
        intent.putExtra("address", TypeUtil.getValue(location.address));
        // The result extras use the same keys that show mode reads, so the returned values can be
        // passed straight back in.
        setResult(RESULT_OK, intent);
        finish();
    }
}
