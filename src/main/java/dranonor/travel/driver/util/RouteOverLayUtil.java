/*
 * Draws one driving route from an AMap search result onto a map and can remove it later. drawRoute
 * walks the path's steps. It collects their points into one polyline spec bracketed by start and
 * end, and into routePoints, and it gathers each step's traffic segments. With traffic enabled and
 * segments present, drawTrafficRoute splits the points into colored pieces by segment length;
 * otherwise one solid line is drawn. Every added polyline goes into polylines so clear can remove
 * it. setTrafficEnabled and setLineWidth take effect only if called before drawRoute.
 */
package dranonor.travel.driver.util;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表一条驾车路线，用于在地图上绘制驾车路线。
 * 绑定这个 drivepath 的线条 轨迹
 */

public class RouteOverLayUtil {
    private AMap aMap;
    private DrivePath drivePath;
    protected LatLng start;
    protected LatLng end;
    protected List<Marker> markers = new ArrayList<> ();
    protected List<Polyline> polylines = new ArrayList<> ();
    private PolylineOptions polylineOptions;
    /**
     * Only getBounds reads these; the drawn line follows the path steps, not these points.
     */
    private List<LatLonPoint> waypoints;
    private List<Marker> extraMarkers = new ArrayList<> ();
    // 路线是否为实时路况
    private boolean trafficEnabled = true;
    /**
     * This width is used for every solid and traffic segment; 0 makes drawRoute return without
     * drawing.
     */
    private float lineWidth = 17;
    protected boolean visible = true;
    private List<TMC> tmcList;
    /**
     * Holds the step points as LatLng, without start and end. drawRoute fills this list, and
     * drawTrafficRoute and getBounds read it, so getBounds covers the route only after drawRoute.
     */
    private List<LatLng> routePoints;

    /*
     * @param aMap
     * @param path 实例通过 routeSearch 生成的 path
     * @param start 地图开始点 (marker)
     * @param end 结束点(marker)
     * @param waypoints 中间站点
     */
    public RouteOverLayUtil(AMap aMap, DrivePath path, LatLng start, LatLng end,
                            List<LatLonPoint> waypoints) {
        this.aMap = aMap;
        drivePath = path;
        this.start = start;
        this.end = end;
        this.waypoints = waypoints;
    }

    /*
     * 设置是否显示实时路况
     */
    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    /*
     * 设置路线绘制宽度
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /*
     *添加驾车路线添加到地图上显示
     */
    public void drawRoute() {
        // The options are rebuilt on every call so points from an earlier drawRoute are not
        // appended again. This runs before the null checks, so even an early return leaves fresh,
        // empty options.
        initPolylineOptions ();
        try {
            if (aMap == null) {
                return;
            }
            if (lineWidth == 0 || drivePath == null) {
                return;
            }
            routePoints = new ArrayList<> ();
            tmcList = new ArrayList<> ();

            List<DriveStep> drivePaths = drivePath.getSteps ();

            // start and end go only into polylineOptions, which the plain route uses. The traffic
            // route instead joins them to routePoints with dotted lines.
            polylineOptions.add (start);
            for (DriveStep step : drivePaths) {
                List<LatLonPoint> latlonPoints = step.getPolyline ();
                List<TMC> tmcs = step.getTMCs ();
                tmcList.addAll (tmcs);

                for (LatLonPoint latlonPoint : latlonPoints) {
                    polylineOptions.add (toLatLng (latlonPoint));
                    routePoints.add (toLatLng (latlonPoint));
                }
            }

            polylineOptions.add (end);

            // Traffic coloring needs at least one TMC, so a path whose steps carry none falls back
            // to the solid line even with traffic enabled.
            if (trafficEnabled && tmcList.size () > 0) {
                drawTrafficRoute (tmcList); //路况
            } else {
                drawPlainRoute (); // 无路况
            }
        } catch (Throwable e) {
            e.printStackTrace ();
        }
    }

    private void initPolylineOptions() {
        polylineOptions = null;
        polylineOptions = new PolylineOptions ();
        polylineOptions.color (getRouteColor ()).width (lineWidth);
    }

    /*
        * 在地图上画单色路线
        */
    private void drawPlainRoute() {
        addPolyline (polylineOptions);
    }

    /*
     * 在地图上画实时路况路线
     * @param tmcSegments, 该段tmc路况信息
     */
    private void drawTrafficRoute(List<TMC> tmcSegments) {
        if (aMap == null) {
            return;
        }
        if (routePoints == null || routePoints.size () <= 0) {
            return;
        }
        if (tmcSegments == null || tmcSegments.size () <= 0) {
            return;
        }
        // beginPoint starts at the first route point, so the first loop pass measures a
        // zero-length segment.
        LatLng beginPoint = routePoints.get (0);
        List<LatLng> points = new ArrayList<> ();
        // 起点到路线第一个点的虚线
        addPolyline (new PolylineOptions ().add (start, beginPoint).setDottedLine (true));
        // 路线最后一个点到终点的虚线
        addPolyline (new PolylineOptions ().add (routePoints.get (routePoints.size () - 1),
                end).setDottedLine (true));

        int index = 0;
        double tmcLength = 0;

        // The loop stops when either the route points or the TMC segments run out. i can step
        // back, so this is not a simple walk over the points.
        for (int i = 0; i < routePoints.size () && index < tmcSegments.size (); i++) {
            TMC currentTMC = tmcSegments.get (index);
            LatLng endPoint = routePoints.get (i);

            double segmentLength = AMapUtils.calculateLineDistance (beginPoint, endPoint);
            tmcLength += segmentLength;

            // A point up to 1 m past the TMC distance is not split; only a larger overshoot is.
            // Example: TMC distance 100, with 80 already counted and a 50 m segment, gives 130 >
            // 101. The split then sits 50 - (130 - 100) = 20 m along the segment.
            if (tmcLength > currentTMC.getDistance () + 1) {
                double offsetTmppoint = segmentLength - (tmcLength - currentTMC.getDistance ());
                LatLng tmpEndpoint = interpolate (beginPoint, endPoint, offsetTmppoint);
                beginPoint = tmpEndpoint;
                points.add (beginPoint);
                // Stepping back makes the next pass measure from the split point to the same route
                // point, here the remaining 30 m, which then counts toward the next TMC.
                i--;
            } else {
                beginPoint = endPoint;
                points.add (beginPoint);
            }
            // A piece is flushed once its TMC distance is reached or the route points run out;
            // tmcLength resets for the next TMC.
            if (tmcLength >= currentTMC.getDistance () || i == routePoints.size () - 1) {
                tmcLength = 0;
                if (index == tmcSegments.size () - 1 && i < routePoints.size () - 1) {
                    // 最后一段路况时，把剩余的点全部加入
                    while (++i < routePoints.size ()) {
                        points.add (routePoints.get (i));
                    }
                }

                index++;
                // The status text chooses the color: smooth green, slow yellow, congested red, and
                // severely congested a fixed parsed color. Any other text gets a separate fixed
                // fallback color.
                if (currentTMC.getStatus ().equals ("畅通")) {
                    addPolyline (new PolylineOptions ()
                            .addAll (points)
                            .width (lineWidth)
                            .color (Color.GREEN));
                } else if (currentTMC.getStatus ().equals ("缓行")) {
                    addPolyline (new PolylineOptions ()
                            .addAll (points)
                            .width (lineWidth)
                            .color (Color.YELLOW));
                } else if (currentTMC.getStatus ().equals ("拥堵")) {
                    addPolyline (new PolylineOptions ()
                            .addAll (points)
                            .width (lineWidth)
                            .color (Color.RED));
                } else if (currentTMC.getStatus ().equals ("严重拥堵")) {
                    addPolyline (new PolylineOptions ()
                            .addAll (points)
                            .width (lineWidth)
                            .color (Color.parseColor ("#990033")));
                } else {
                    addPolyline (new PolylineOptions ()
                            .addAll (points)
                            .width (lineWidth)
                            .color (Color.parseColor ("#537edc")));
                }

                // The next piece starts with the last point of the previous one, so adjacent
                // colored pieces touch without a gap.
                points.clear ();
                points.add (beginPoint);
            }
            // After the last route point, a dotted line links it to the end position.
            if (i == routePoints.size () - 1) {

                addPolyline (new PolylineOptions ().add (endPoint, end).setDottedLine (true));
            }
        }
    }

    /**
     * LatLonPoint 转换成 LatLng
     */
    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng (point.getLatitude (), point.getLongitude ());
    }

    /*
     * 获取包含整条路线的范围
     */
    public LatLngBounds getBounds() {
        // start and end must be non-null; they are always included, even when routePoints is
        // empty.
        LatLngBounds.Builder b = LatLngBounds.builder ();
        b.include (new LatLng (start.latitude, start.longitude));
        b.include (new LatLng (end.latitude, end.longitude));

        if (waypoints != null && waypoints.size () > 0) {
            for (int i = 0; i < waypoints.size (); i++) {
                b.include (new LatLng (
                        waypoints.get (i).getLatitude (),
                        waypoints.get (i).getLongitude ()));
            }
        }

        if (routePoints != null && routePoints.size () > 0) {
            for (int i = 0; i < routePoints.size (); i++) {
                b.include (new LatLng (
                        routePoints.get (i).latitude,
                        routePoints.get (i).longitude));
            }
        }

        return b.build ();

    }

    private void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        // Only polylines the map actually returned are recorded, so clear removes exactly what was
        // drawn.
        Polyline polyline = aMap.addPolyline (options);
        if (polyline != null) {
            polylines.add (polyline); // 记录已绘制的线
        }
    }

    private int getRouteColor() {
        return Color.parseColor ("#3E88F5");
    }

    /* 
     * 返回一个值，该值相对于predictLatLng和nextPointLatLng之间的增量预测在线的坐标
     */
    private LatLng interpolate(final LatLng predictLatLng,
                               final LatLng nextPointLatLng,
                               double totalDistance) {
        // Interpolates linearly in degrees by the distance fraction. Example: 40 m along a 100 m
        // line gives 0.4, so latitudes 30.0000 to 30.0010 yield 30.0004.
        double lineDistance = AMapUtils.calculateLineDistance (
                predictLatLng, nextPointLatLng);
        double percentage = totalDistance / lineDistance;
        double latDelta = nextPointLatLng.latitude - predictLatLng.latitude;
        double lonDelta = nextPointLatLng.longitude - predictLatLng.longitude;
        return new LatLng (predictLatLng.latitude + (percentage * latDelta),
                predictLatLng.longitude + (percentage * lonDelta));
    }

    /*
     * 设置驾车路线添加标记是否可见。
     */
    public void setMarkersVisible(boolean visible) {
        try {
            // Affects only extraMarkers; setRouteVisible handles the markers list.
            if (extraMarkers != null && extraMarkers.size () > 0) {
                for (int i = 0; i < extraMarkers.size (); i++) {
                    extraMarkers.get (i).setVisible (visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace ();
        }
    }

    /*
     * 设置驾车路线在地图上是否可见。
     */
    public void setRouteVisible(boolean visible) {
        try {
            // The flag is stored and applied to every marker in markers.
            this.visible = visible;

            if (markers != null && markers.size () > 0) {
                for (int i = 0; i < markers.size (); i++) {
                    markers.get (i).setVisible (visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace ();
        }
    }

    /*
      * 去掉RouteOverLay在地图上的标记
      */
    public void clear() {
        try {
            // Removes markers, polylines and extra markers from the map; extraMarkers is also
            // emptied afterwards.
            for (Marker marker : markers) {
                marker.remove ();
            }
            for (Polyline polyline : polylines) {
                polyline.remove ();
            }

            if (extraMarkers != null && extraMarkers.size () > 0) {
                for (int i = 0; i < extraMarkers.size (); i++) {
                    extraMarkers.get (i).remove ();
                }
                extraMarkers.clear ();
            }
        } catch (Throwable e) {
            e.printStackTrace ();
        }
    }
}
