/*
 * Accumulates trip distance by sending batches of buffered TraceLocation points to the AMap trace
 * client for path correction. addLocation buffers points; calculate copies the buffer, queries the
 * client asynchronously and reports a distance to the callback. A batch is committed into
 * processedDistance, and its points dropped from the buffer, only when it is long enough and spans
 * enough ground. Otherwise the same points are sent again with the next call.
 */
package dranonor.travel.driver.module.order.ongoing.calculate;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.entity.PointEntity;
import dranonor.travel.utils.Logger;

public class CalculateImpl implements ICalculate {

    private static final int MIN_POINTS = 60;

    /**
     * Meters, since it is compared with AMapUtils.calculateLineDistance between a batch's first
     * and last points.
     */
    private static final int MIN_DISTANCE = 600;

    /**
     * 高德轨迹计算
     */
    private LBSTraceClient traceClient;

    /**
     * 位置点信息，用于轨迹纠偏
     */
    private List<TraceLocation> locations;

    /**
     * 计算后的总距离
     */
    private int processedDistance;

    /**
     * 当前计算的点数量
     */
    private int pointCount;

    private AnalyzeRepository analyzeRepository;

    private String tripId;

    public CalculateImpl(Context context, AnalyzeRepository analyzeRepository, String tripId) {
        this.traceClient = LBSTraceClient.getInstance(context);
        this.locations = new ArrayList<>();
        this.processedDistance = 0;
        this.pointCount = 0;
        this.analyzeRepository = analyzeRepository;
        this.tripId = tripId;
    }

    @Override
    public void addLocation(TraceLocation location) {
        // The count keeps growing after committed points leave the buffer, so it is the total
        // number of points ever added.
        pointCount++;
        locations.add(location);
    }

    /**
     *  注意：此方案无效
     * @param point Point
     */
    @Override
    public void addPoint(PointEntity point) {
        Logger.e("请检查代码逻辑！轨迹纠偏方案，无需调用该方法！");
    }

    @Override
    public int getCount() {
        return pointCount;
    }

    /**
     * 注意：此方案无效
     * @return int
     */
    @Override
    public int getDistance() {
        Logger.e("请检查代码逻辑！轨迹纠偏方案，无需调用该方法！");
        return 0;
    }

    /**
     * 计算总距离
     * @param requestId 请求 ID
     * @param result 结果回调
     */
    @Override
    public void calculate(final int requestId, final ICalculateResult result) {
        // With fewer than two buffered points there is nothing to correct, so the callback gets
        // the committed distance at once, synchronously.
        if (locations.size() < 2) {
            if (result != null) {
                result.onResult(requestId, processedDistance);
            }
            return;
        }

        final String uuid = UUID.randomUUID().toString();

        // Snapshot of the buffer: points added while the query is in flight stay in locations for
        // the next call and are not removed by removeAll below.
        final List<TraceLocation> traceLocations = new ArrayList<>();
        traceLocations.addAll(locations);

        traceClient.queryProcessedTrace(0, traceLocations, 1, new TraceListener() {
            @Override
            public void onRequestFailed(int i, String s) {
                if (result != null) {
                    // On failure only the committed distance is reported; the buffer is untouched,
                    // so the same points are retried next time.
                    result.onResult(requestId, processedDistance);
                }
            }

            @Override
            public void onTraceProcessing(int i, int i1, List<LatLng> list) {

            }

            @Override
            public void onFinished(int i, List<LatLng> list, int distance, int i2) {
                distance = processedDistance + distance;

                // 每 MIN_POINTS 个点要求开始及结束的直线距离 >= MIN_DISTANCE 才计入总距离
                if (traceLocations.size() >= 60 && calculateDistance(traceLocations.get(0), traceLocations.get(traceLocations.size() - 1)) >= MIN_DISTANCE) {
                    // Example: processedDistance 5000, 80 points whose ends lie 900 m apart,
                    // corrected length 1200, so 6200 is committed; with only 40 points, 6200 is
                    // still reported but processedDistance stays 5000 and the whole batch is
                    // resent.
                    processedDistance = distance;
                    // 最后一个点留到下一次再轨迹纠偏
                    traceLocations.remove(traceLocations.size() - 1);
                    // Removing all but the snapshot's last point leaves that point at the head of
                    // the buffer, so the next batch starts where this one ended and no stretch
                    // between batches is lost.
                    locations.removeAll(traceLocations);
                }

                if (result != null) {
                    // The reported value may include an uncommitted tail, which the next call
                    // recomputes, so successive reports can differ.
                    result.onResult(requestId, distance);
                }
            }
        });
    }

    private float calculateDistance(TraceLocation start, TraceLocation end) {
        return AMapUtils.calculateLineDistance(new LatLng(start.getLatitude(), start.getLongitude()), new LatLng(end.getLatitude(), end.getLongitude()));
    }
}
