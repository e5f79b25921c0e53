// Stand-in for the AMap trace SDK's LBSTraceClient, without a road-matching server: the corrected
// trace is the recorded points themselves and its distance the sum of the straight legs between
// them. The listener hears onFinished on the main looper.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private static LBSTraceClient instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) instance = new LBSTraceClient();
        return instance;
    }

    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int coordinateType, TraceListener listener) {
        List<LatLng> points = new ArrayList<>();
        for (TraceLocation location : locations) points.add(new LatLng(location.getLatitude(), location.getLongitude()));
        double distance = 0;
        for (int i = 1; i < points.size(); i++) distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        final int meters = (int) Math.round(distance);
        // Here coordinateType is ignored, waiting time is always 0, and onTraceProcessing and
        // onRequestFailed are never called, while the AMap trace SDK converts the coordinate type
        // and reports progress and failures.
        handler.post(() -> listener.onFinished(lineId, points, meters, 0));
    }
}
