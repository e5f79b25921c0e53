/*
 * Static helpers shared by map screens: setup for the navigation view, and start and end markers
 * built from drawable resources. The marker helpers return the added Marker, or null when there is
 * nothing to draw, so callers can keep it and remove it later.
 */
package dranonor.travel.driver.module.amap.assist;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;

import dranonor.travel.driver.R;

/**
 * 导航地图的公共设置与起终点标记。
 */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * 导航地图的初始设置：隐藏缩放按钮，导航视图显示路况并实时刷新。
     */
    public static void configureNaviMap(Context context, AMap aMap, AMapNaviView naviView) {
        // The map and the navigation view are checked separately, so a caller that has only one of
        // them still gets that part set up.
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        setupNaviView(context, naviView);
    }

    /**
     * 导航视图的显示选项：路况线与路况刷新。
     */
    public static void setupNaviView(Context context, AMapNaviView naviView) {
        if (naviView == null) {
            return;
        }
        AMapNaviViewOptions options = naviView.getViewOptions();
        // Falls back to new options when the view returns none, so both flags are always applied
        // and written back.
        if (options == null) {
            options = new AMapNaviViewOptions();
        }
        options.setTrafficLine(true);
        options.setTrafficInfoUpdateEnabled(true);
        naviView.setViewOptions(options);
    }

    /**
     * 退出导航后把地图恢复成导航前的设置。
     */
    public static void restoreNaviMap(Context context, AMap aMap, AMapNaviView naviView) {
        // Restoring runs exactly the same setup as the first configuration, so the two paths
        // cannot drift apart.
        configureNaviMap(context, aMap, naviView);
    }

    public static Marker addStartMarker(Context context, AMap aMap, LatLng latLng) {
        return addMarker(context, aMap, latLng, R.drawable.map_icon_start);
    }

    public static Marker addEndMarker(Context context, AMap aMap, LatLng latLng) {
        return addMarker(context, aMap, latLng, R.drawable.map_icon_end);
    }

    /**
     * 在 latLng 处加一个底部居中对齐的图标；没有地图或坐标时不加。
     */
    private static Marker addMarker(Context context, AMap aMap, LatLng latLng, int iconRes) {
        if (aMap == null || latLng == null) {
            // Callers store this null as their marker field and must skip it when removing.
            return null;
        }
        // The anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate, so the tip
        // of the pin marks the point at any zoom; the bitmap is decoded again on every call.
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(context.getResources(), iconRes)));
        return aMap.addMarker(options);
    }
}
