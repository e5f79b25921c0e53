/*
 * Buffers road-matched navigation fixes and the current route, and every SYNC_INTERVAL_MS hands a
 * snapshot to a listener while the network and socket are up. start posts this runnable on a
 * Handler, and run builds the snapshot, dispatches it and reposts itself until stop removes it.
 * Buffered fixes are cleared only when a dispatch succeeds. Route points go out once per route id,
 * unless a failed dispatch or forceSync resets lastRouteId.
 */
package dranonor.travel.driver.ALS;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import dranonor.travel.driver.ALS.bean.ALSLocation;
import dranonor.travel.driver.ALS.bean.ALSRoute;
import dranonor.travel.driver.ALS.bean.ALSRouteLocation;
import dranonor.travel.driver.ALS.bean.ALSSyncData;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.NetworkUtil;

public class SyncDataHandle implements Runnable, ISyncHandle {
    public static final String TAG = "SyncDataHandle";

    /**
     * Receives each snapshot; it must be set before start or forceSync, because dispatchSyncData
     * calls it without a null check.
     */
    private SyncDataInterface listener;
    private Application application;
    /**
     * 点位信息
     */
    private Vector<ALSLocation> pendingLocations = new Vector<ALSLocation>();

    /**
     * 路线信息
     */
    private ArrayList<ALSRouteLocation> routePoints = new ArrayList<>();

    private String routeId;

    private String lastRouteId;

    private int currentIndex;

    private Handler handler = new Handler();

    public SyncDataHandle(Application application) {
        this.application = application;
    }

    @Override
    public void start() {
        handler.postDelayed(this, SyncConfigure.SYNC_INTERVAL_MS);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(this);
    }

    public void setSyncDataListener(SyncDataInterface listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void addLocation(AMapNaviLocation location) {
        // Only the matched coordinates are filled here, so every other ALSLocation field stays 0.
        ALSLocation alsLocation = new ALSLocation();
        alsLocation.setMatchedLat(location.getCoord().getLatitude());
        alsLocation.setMatchedLng(location.getCoord().getLongitude());
        pendingLocations.add(alsLocation);
    }

    @Override
    public synchronized void setRoute(AMapNaviPath path) {
        List<NaviLatLng> coordList = path.getCoordList();
        List<ALSRouteLocation> routeLocations = new ArrayList<>();
        for (NaviLatLng latLng : coordList) {
            routeLocations.add(new ALSRouteLocation(latLng.getLatitude(), latLng.getLongitude()));
        }
        routePoints.clear();
        // The id is the wall-clock millis, so a route set in a later millisecond changes it, and
        // buildSyncData then sends the points again.
        routeId = String.valueOf(System.currentTimeMillis());
        routePoints.addAll(routeLocations);
    }

    @Override
    public void dispatchSyncData(ALSSyncData syncData) {
        // true means the snapshot was delivered, so the buffered fixes are dropped; false keeps
        // them and clears lastRouteId, so the next snapshot repeats the route points.
        if (listener.onSyncData(syncData)) {
            pendingLocations.clear();
        } else {
            synchronized (this) {
                lastRouteId = null;
            }
        }
    }

    @Override
    public synchronized void updateCurrentIndex(NaviInfo naviInfo, AMapNaviPath path) {
        // Follows the step, link and point indices from the navi info down to one coordinate, then
        // finds it in the flat coordinate list; indexOf gives -1 if no equal coordinate is found,
        // and the get calls throw if the info does not belong to this path.
        AMapNaviStep aMapNaviStep = path.getSteps().get(naviInfo.getCurStep());
        AMapNaviLink naviLink = aMapNaviStep.getLinks().get(naviInfo.getCurLink());
        NaviLatLng naviLatLng = naviLink.getCoords().get(naviInfo.getCurPoint());
        currentIndex = path.getCoordList().indexOf(naviLatLng);
    }

    @Override
    public synchronized void forceSync() {
        // Puts the full route points into the snapshot and sends it at once, without the network
        // and socket check that run applies.
        lastRouteId = null;
        dispatchSyncData(buildSyncData());
    }

    @Override
    public void run() {
        // Removes other pending posts of this runnable, so repeated start calls still leave a
        // single timer after the repost below.
        handler.removeCallbacks(this);
        if (NetworkUtil.isNetworkAvailable(application) && SocketService.isSocketOpen()) {
            Logger.log(TAG, "上传点位信息");
            dispatchSyncData(buildSyncData());
        } else {
            Logger.log("SyncDataHandle 网络或Socket未连接！");
        }
        // Reposts even when offline, so polling continues until stop is called.
        handler.postDelayed(this, SyncConfigure.SYNC_INTERVAL_MS);
    }

    private synchronized ALSSyncData buildSyncData() {
        ALSSyncData syncData = new ALSSyncData();
        // A copy, so fixes added later do not change the list handed to the listener.
        syncData.setLocations(new Vector<ALSLocation>(pendingLocations));
        syncData.setSychroTimeStamp(System.currentTimeMillis());

        ALSRoute route = new ALSRoute();
        // 路线变化后才上传路线点
        if (!TextUtils.equals(routeId, lastRouteId)) {
            route.setRoutePoints(routePoints);
            lastRouteId = routeId;
        }
        // The id and index are sent every time; before any setRoute, routeId and lastRouteId are
        // both null, TextUtils.equals returns true, and no points are sent.
        route.setRouteId(routeId);
        route.setCurrentPointIndex(currentIndex);

        syncData.setRoute(route);
        return syncData;
    }

    /**
     * The push channel's answer (9001) to a sync message: the data reached the server.
     */
    public void onSyncResponse() {
        Logger.log(TAG, "同步数据已送达");
    }

    public interface SyncDataInterface {
        boolean onSyncData(ALSSyncData syncData);
    }


}
