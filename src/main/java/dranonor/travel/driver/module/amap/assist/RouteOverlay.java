/*
 * Draws a route on an AMap map and removes it again. The protected map, startPoint and endPoint
 * must be set before anything is drawn. addPolyline and addMarker keep every map object they get
 * back, so removeFromMap can delete them all together and setMarkersVisible can toggle the
 * waypoint markers. addStartEndMarkers places the two end pins, and zoomToSpan animates the camera
 * to a box that spans both ends. The color, width and icon getters are protected methods, so an
 * overriding class can restyle the route.
 */
package dranonor.travel.driver.module.amap.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.driver.R;

/**
 * 路线覆盖物
 */
public class RouteOverlay {

    /**
     * 高德地图
     */
    protected AMap map;

    /**
     * 路线片段
     */
    protected List<Polyline> polylines;

    /**
     * 节点
     */
    protected List<Marker> markers;

    /**
     * 起始标记
     */
    protected Marker startMarker, endMarker;

    /**
     * 开始位置
     */
    protected LatLng startPoint;

    /**
     * 结束位置
     */
    protected LatLng endPoint;

    /**
     * 上下文
     */
    private Context context;

    /**
     * Holds the last value passed to setMarkersVisible; it stays true until that method is called.
     */
    protected boolean visible = true;

    /**
     * The lists start empty, so removeFromMap and setMarkersVisible work before anything is drawn.
     * map is not set here and must be assigned before drawing or zooming.
     */
    public RouteOverlay(Context context) {
        this.context = context;
        markers = new ArrayList<>();
        polylines = new ArrayList<>();
    }

    /**
     * 移除该路径
     */
    public void removeFromMap() {
        // The end pins live outside the markers list and may not exist yet, so each is
        // null-checked on its own.
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker mark : markers) {
            mark.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        // Bitmaps are released only after the overlays on the map have been removed.
        recycleBitmaps();
    }

    private Bitmap startBitmap, endBitmap, firstBitmap, secondBitmap, thirdBitmap;

    /**
     * Each bitmap is recycled and then nulled, so a second call skips it instead of recycling it
     * twice.
     */
    private void recycleBitmaps() {
        if (startBitmap != null) {
            startBitmap.recycle();
            startBitmap = null;
        }
        if (endBitmap != null) {
            endBitmap.recycle();
            endBitmap = null;
        }
        if (firstBitmap != null) {
            firstBitmap.recycle();
            firstBitmap = null;
        }
        if (secondBitmap != null) {
            secondBitmap.recycle();
            secondBitmap = null;
        }
        if (thirdBitmap != null) {
            thirdBitmap.recycle();
            thirdBitmap = null;
        }
    }

    protected BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_start);
    }

    protected BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.map_icon_end);
    }

    /**
     * Colors are parsed from hex strings, and Color.parseColor throws IllegalArgumentException if
     * a string is malformed.
     */
    protected int getPrimaryColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getSecondaryColor() {
        return Color.parseColor("#537edc");
    }

    protected int getTertiaryColor() {
        return Color.parseColor("#4BC387");
    }

    /**
     * 画起始点
     */
    protected void addStartEndMarkers() {
        // Needs map, startPoint and endPoint to be set, and a null map throws
        // NullPointerException. The pins go into their own fields rather than the markers list, so
        // setMarkersVisible leaves them alone.
        startMarker = map.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(getStartIcon()).title("起点"));
        endMarker = map.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(getEndIcon()).title("终点"));
    }

    /**
     * 设置缩放
     */
    public void zoomToSpan() {
        // Does nothing until startPoint is set or while map is null. Any failure while building
        // the bounds, such as a null endPoint, is caught and printed, so zooming cannot crash the
        // caller. The 50 is the padding around the box.
        if (startPoint != null) {
            if (map == null) {
                return;
            }
            try {
                LatLngBounds bounds = buildBounds();
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建范围
     *
     * @return 限定范围
     */
    protected LatLngBounds buildBounds() {
        // The bounds are the smallest box holding both ends. For example, start (30.0, 120.0) and
        // end (30.2, 119.9) give a southwest corner of (30.0, 119.9) and a northeast corner of
        // (30.2, 120.0).
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude,
                startPoint.longitude));
        b.include(new LatLng(endPoint.latitude,
                endPoint.longitude));
        return b.build();
    }

    /**
     * 标记显示
     *
     * @param visible 可见性
     */
    public void setMarkersVisible(boolean visible) {
        // Only markers added through addMarker are changed; the start and end pins keep their
        // visibility.
        try {
            this.visible = visible;
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(visible);
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加节点
     *
     * @param options 选项
     */
    protected void addMarker(MarkerOptions options) {
        // Null options are ignored, and a null result from the map is not tracked, so only real
        // markers are later removed or toggled.
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * 添加线段
     *
     * @param options 选项
     */
    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        // Same rule as addMarker: only non-null polylines are kept for removeFromMap.
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * 线宽
     *
     * @return 线宽
     */
    protected float getLineWidth() {
        // A fixed width that an overriding class can replace.
        return 18f;
    }
}
