// Stand-in for the AMap navigation SDK's AMapNavi: a navigation engine without map data. A drive
// route is the straight line through start, via points and end (length summed from the legs,
// time at a plain 40 km/h); calculating reports onCalculateRouteSuccess/Failure on the main
// looper. Guidance follows the device's position from AMapLocationClient: each fix reports
// onLocationChange and onNaviInfoUpdate with the remaining straight-line distance and time, and
// within 30 m of the end onArriveDestination. New listeners hear onInitNaviSuccess.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Plain driving speed, metres per second (40 km/h). */
    private static final double SPEED = 40 / 3.6;
    private static final float ARRIVE_METERS = 30f;
    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private AMapNaviPath path;
    private NaviInfo naviInfo;
    private long nextPathId = 1;
    private AMapLocationClient locationClient;

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi(context);
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Guidance always follows the device, so no emulated drive uses this speed. */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /** The engine speaks nothing itself. */
    public void setUseInnerVoice(boolean use) {
    }

    /** The engine makes one path per calculation. */
    public void setMultipleRouteNaviMode(boolean multiple) {
    }

    /**
     * Without start points the route starts at the last known device position. Returns false, and
     * reports failure, when there is no start or no end.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> coords = new ArrayList<>();
        if (from != null && !from.isEmpty()) {
            coords.add(from.get(0));
        } else {
            AMapLocation here = new AMapLocationClient(context).getLastKnownLocation();
            if (here != null) coords.add(new NaviLatLng(here.getLatitude(), here.getLongitude()));
        }
        if (coords.isEmpty() || to == null || to.isEmpty()) {
            handler.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteFailure(0);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult(0));
                }
            });
            return false;
        }
        if (wayPoints != null) coords.addAll(wayPoints);
        coords.add(to.get(0));
        double length = 0;
        for (int i = 1; i < coords.size(); i++) length += distance(coords.get(i - 1), coords.get(i));
        path = new AMapNaviPath(nextPathId++, coords, (int) Math.round(length), (int) Math.round(length / SPEED));
        naviInfo = new NaviInfo(path.getAllLength(), path.getAllTime());
        final int[] ids = {(int) path.getPathid()};
        handler.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onCalculateRouteSuccess(ids);
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(1));
            }
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** The last calculated path under its id, or none. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
        if (path != null) paths.put((int) path.getPathid(), path);
        return paths;
    }

    public NaviInfo getNaviInfo() {
        return naviInfo;
    }

    /** Starts guidance along the last calculated path; every type follows the device position. */
    public boolean startNavi(int type) {
        if (path == null) return false;
        stopNavi();
        for (AMapNaviListener listener : listeners) {
            listener.onStartNavi(type);
            listener.onNaviInfoUpdate(naviInfo);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(1000L);
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onFix);
        locationClient.startLocation();
        return true;
    }

    private void onFix(AMapLocation fix) {
        if (locationClient == null || path == null) return;
        NaviLatLng here = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        List<NaviLatLng> coords = path.getCoordList();
        // The remaining distance is measured straight to the end and no off-route check is made,
        // unlike AMap, which follows the road path and recalculates when the device leaves it.
        int remaining = (int) Math.round(distance(here, coords.get(coords.size() - 1)));
        naviInfo = new NaviInfo(remaining, (int) Math.round(remaining / SPEED));
        AMapNaviLocation location = new AMapNaviLocation(here, fix.getAccuracy(), fix.getBearing(), fix.getSpeed());
        for (AMapNaviListener listener : listeners) {
            listener.onLocationChange(location);
            listener.onNaviInfoUpdate(naviInfo);
        }
        if (remaining <= ARRIVE_METERS) {
            for (AMapNaviListener listener : listeners) listener.onArriveDestination();
            stopNavi();
        }
    }

    /** Ends guidance, if any, and tells MyNaviListeners onStopNavi. */
    public void stopNavi() {
        if (locationClient == null) return;
        locationClient.onDestroy();
        locationClient = null;
        for (AMapNaviListener listener : listeners) {
            if (listener instanceof MyNaviListener) ((MyNaviListener) listener).onStopNavi();
        }
    }

    /** Ends guidance and drops listeners and path; the next getInstance makes a new engine. */
    public void destroy() {
        stopNavi();
        listeners.clear();
        path = null;
        naviInfo = null;
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
