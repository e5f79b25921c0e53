// Stand-in for the AMap navigation SDK's RouteOverLay: draws a calculated path onto an AMap as one
// polyline through its coordinates, with start/end markers when shown; destroy takes them off.
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap map;
    private final AMapNaviPath path;
    private RouteOverlayOptions options = new RouteOverlayOptions();
    private Bitmap startBitmap, endBitmap;
    private boolean showStart = true, showEnd = true;
    private float zIndex;
    private Polyline polyline;
    private final List<Marker> markers = new ArrayList<>();

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endBitmap = bitmap;
    }

    public void showStartMarker(boolean show) {
        showStart = show;
    }

    public void showEndMarker(boolean show) {
        showEnd = show;
    }

    /** The straight-line path has no via points, arrows or traffic lights to show. */
    public void showViaMarker(boolean show) {
    }

    public void setArrowOnRoute(boolean show) {
    }

    public void setTrafficLightsVisible(boolean visible) {
    }

    public void setLightsVisible(boolean visible) {
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        this.options = options;
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Does nothing without a path. */
    public void addToMap() {
        if (path == null || map == null) return;
        destroy();
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng point : path.getCoordList()) points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        polyline = map.addPolyline(new PolylineOptions().addAll(points).width(options.getLineWidth()).zIndex(zIndex));
        if (showStart) markers.add(map.addMarker(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(startBitmap))));
        if (showEnd) markers.add(map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromBitmap(endBitmap))));
    }

    /** The passed part of the route is not drawn differently, so nothing changes. */
    public void updatePolyline(AMapNaviLocation location) {
    }

    public void destroy() {
        if (polyline != null) polyline.remove();
        polyline = null;
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }
}
