/*
 * Starts driving-route searches through the AMap search service and hands the first returned path,
 * or a failure, to one registered listener. A single lazily created instance is the search
 * callback. Each search builds a new RouteSearch pointing back to it, and results arrive
 * asynchronously. Because the listener is one shared field, setting a new one replaces the old,
 * and a result goes to whoever is registered when it arrives. The bus, ride and walk callbacks are
 * empty.
 */
package dranonor.travel.driver.util;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * 路线搜索工具
 */

public class RouteUtil implements RouteSearch.OnRouteSearchListener {
    private static RouteUtil util;

    private RouteUtil() {
    }

    private OnRouteResultListener listener; // 路线结果监听

    public void setRouteResultListener(OnRouteResultListener listener) {
        this.listener = listener;
    }

    public static RouteUtil getInstance() {
        // The instance is created on the first call and reused afterwards; with the constructor
        // private, this is the only way to get one.
        if (util == null) {
            util = new RouteUtil ();
        }
        return util;
    }

    /*
     * 检索路线
     * @param context
     * @param start
     * @param end
     */
    public void searchDriveRoute(Context context, LatLonPoint start, LatLonPoint end) {
        RouteSearch routeSearch = new RouteSearch (context);
        routeSearch.setRouteSearchListener (this);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo (start, end);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery (
                fromAndTo,
                // 行驶路径的避让策略
                RouteSearch.DRIVING_SINGLE_DEFAULT,
                null, null, ""
        );
        // This returns at once; the outcome comes later through onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn (query);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        DrivePath drivePath = null;
        // Only code 1000 with a non-empty path list reaches onRouteFound, which gets the first
        // path; every other case calls onRouteFailed. Example: 1000 with two paths reports the
        // first, and 1000 with none fails.
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths () != null) {
                if (driveRouteResult.getPaths ().size () > 0) {
                    drivePath = driveRouteResult.getPaths ().get (0);
                    if (listener != null) {
                        listener.onRouteFound (drivePath);
                    }
                } else {
                    if (listener != null) {
                        listener.onRouteFailed ();
                    }
                }
            } else {
                if (listener != null) {
                    listener.onRouteFailed ();
                }
            }
        } else {
            if (listener != null) {
                listener.onRouteFailed ();
            }
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }


    public interface OnRouteResultListener { //侦听器
        void onRouteFound(DrivePath drivePath);

        void onRouteFailed();
    }


}
