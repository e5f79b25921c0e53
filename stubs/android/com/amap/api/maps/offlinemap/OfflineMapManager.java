// Stand-in for the AMap map SDK's OfflineMapManager. No map data exists to fetch: any city name is
// a known city; a download starts (state 0) and advances on the main looper, 25 % every STEP_MS,
// until it completes (state 4, 100 %), the listener hearing onDownload at each step; pauseByName
// holds it (state 3) and downloadByCityName resumes it; remove clears it and the listener hears
// onRemove. The city states are kept per process, like the packages the SDK keeps on disk.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OfflineMapManager {
    static final int DOWNLOADING = 0, PAUSED = 3, DOWNLOADED = 4, STOPPED = 5, NOT_DOWNLOADED = 6;
    private static final Map<String, OfflineMapCity> CITIES = new LinkedHashMap<>();
    static final long STEP_MS = 300L;
    static final int STEP_PERCENT = 25;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OfflineMapDownloadListener listener;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    /** The city of that name, or null for an empty name. */
    public OfflineMapCity getItemByCityName(String name) {
        if (TextUtils.isEmpty(name)) return null;
        synchronized (CITIES) {
            OfflineMapCity city = CITIES.get(name);
            if (city == null) {
                city = new OfflineMapCity(name);
                CITIES.put(name, city);
            }
            return city;
        }
    }

    /** Starts the city's download, or resumes it from where it was held; a running one goes on. */
    public void downloadByCityName(String name) throws AMapException {
        OfflineMapCity city = getItemByCityName(name);
        if (city == null) throw new AMapException("无效的参数 - IllegalArgumentException");
        if (city.state == DOWNLOADING) return;
        if (city.state == DOWNLOADED) city.completeCode = 0;
        city.state = DOWNLOADING;
        notifyDownload(city);
        scheduleStep(city);
    }

    /** Holds the city's download where it is; a city not downloading is left as it is. */
    public void pauseByName(String name) {
        OfflineMapCity city = getItemByCityName(name);
        if (city == null || city.state != DOWNLOADING) return;
        handler.removeCallbacksAndMessages(city);
        city.state = PAUSED;
        notifyDownload(city);
    }

    private void scheduleStep(final OfflineMapCity city) {
        handler.removeCallbacksAndMessages(city);
        handler.postAtTime(() -> {
            if (city.state != DOWNLOADING) return;
            city.completeCode = Math.min(100, city.completeCode + STEP_PERCENT);
            if (city.completeCode >= 100) city.state = DOWNLOADED;
            notifyDownload(city);
            if (city.state == DOWNLOADING) scheduleStep(city);
        }, city, SystemClock.uptimeMillis() + STEP_MS);
    }

    /**
     * This only starts or resumes the download and never calls onCheckUpdate, unlike AMap, which
     * checks for a newer package and reports the result through onCheckUpdate.
     */
    public void updateOfflineCityByName(String name) throws AMapException {
        downloadByCityName(name);
    }

    public void remove(String name) {
        OfflineMapCity city = getItemByCityName(name);
        boolean removed = city != null && city.state != NOT_DOWNLOADED;
        if (removed) {
            handler.removeCallbacksAndMessages(city);
            city.state = NOT_DOWNLOADED;
            city.completeCode = 0;
        }
        handler.post(() -> {
            if (listener != null) listener.onRemove(removed, name, removed ? "本地数据删除成功" : "没有该城市");
        });
    }

    /** Stops every download in progress; the listener hears each stopped city. */
    public void stop() {
        for (OfflineMapCity city : cities()) {
            if (city.state == DOWNLOADING) {
                handler.removeCallbacksAndMessages(city);
                city.state = STOPPED;
                notifyDownload(city);
            }
        }
    }

    public void destroy() {
        listener = null;
    }

    /** Cities downloading, paused or stopped. */
    public ArrayList<OfflineMapCity> getDownloadingCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        for (OfflineMapCity city : cities()) {
            if (city.state == DOWNLOADING || city.state == PAUSED || city.state == STOPPED) list.add(city);
        }
        return list;
    }

    /** Cities downloaded. */
    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        for (OfflineMapCity city : cities()) {
            if (city.state == DOWNLOADED) list.add(city);
        }
        return list;
    }

    private static ArrayList<OfflineMapCity> cities() {
        synchronized (CITIES) {
            return new ArrayList<>(CITIES.values());
        }
    }

    private void notifyDownload(OfflineMapCity city) {
        if (listener != null) listener.onDownload(city.state, city.completeCode, city.city);
    }

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String name);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }
}
