/*
 * Accumulates trip distance point by point. Each PointEntity passed to addPoint is checked for
 * accuracy, time order and plausible speed against the last accepted point. Only accepted points
 * add their straight-line distance to the running total. The method also writes its results back
 * onto the point: duration, distance, speed, running total, validity and trip id.
 */
package dranonor.travel.driver.module.order.ongoing.calculate;

import com.amap.api.maps.AMapUtils;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.entity.PointEntity;
import dranonor.travel.utils.Logger;

public class LineCalculateImpl implements ICalculate {

    private static final float MAX_ACCURACY = 100f;

    /**
     * One minute; gaps at least this long may stretch the segment using the previous point's
     * speed.
     */
    private static final int MIN_INTERVAL_MS = 60 * 1000;

    /**
     * Meters per second, about 133 km/h, because the speed below is meters times 1000 over
     * milliseconds.
     */
    private static final float MAX_SPEED = 37.0f;

    private AnalyzeRepository analyzeRepository;

    private String tripId;

    /**
     * Rejected points never replace this, so the next point is measured from the last accepted
     * one.
     */
    private PointEntity lastPoint;

    private int count;

    private List<PointEntity> points;

    private float totalDistance;

    public LineCalculateImpl(AnalyzeRepository analyzeRepository, String tripId) {
        this.analyzeRepository = analyzeRepository;
        this.tripId = tripId;
        this.points = new ArrayList<>();
    }

    /**
     * 注意：轨迹纠偏方案，此方法无效
     * @param location TraceLocation
     */
    @Override
    public void addLocation(TraceLocation location) {
        Logger.e("请检查代码逻辑！两点距离累加方案，无需调用该方法！");
    }

    @Override
    public void addPoint(PointEntity point) {
        points.add(point);
        count++;

        // Accuracy decides validity for every point. After the first, the time check must also
        // pass.
        boolean next = point.getAccuracy() < MAX_ACCURACY;

        if (lastPoint != null) {
            // Loctime is treated as milliseconds; an equal or earlier timestamp fails the duration
            // check below and rejects the point.
            long duration = point.getLoctime() - lastPoint.getLoctime();

            // 计算出两点之间的 时间差、距离、速度
            point.setDuration(duration);

            next = next && duration > 0;

            if (next) {
                float distance = AMapUtils.calculateLineDistance(lastPoint.getLatLng(), point.getLatLng());

                float avgSpeed = distance * 1000f / (float) duration;
                next = avgSpeed < MAX_SPEED;
                if (next) {

                    // 间隔较长时，用上个点的平均速度 * 时间估算距离，并限制在直线距离到其 1.2 倍之间
                    if (duration >= MIN_INTERVAL_MS && lastPoint.getAvgSpeed() != null) {
                        // 既然有平均速度，这里的距离等于上个点到该点的速度 * 时间
                        float lineDistance = lastPoint.getAvgSpeed() * duration / 1000f;
                        // Clamps the estimate between the straight distance and 1.2 times it: with
                        // distance 1000 and 60000 ms, a previous speed of 25 gives 1500, cut to
                        // 1200; 10 gives 600, raised to 1000; 18 gives 1080, kept.
                        if (lineDistance > distance * 1.2f) {
                            distance *= 1.2f;
                        } else if (lineDistance < distance) {

                        } else {
                            distance = lineDistance;
                        }
                    }
                    totalDistance += distance;
                }
                // A speed-rejected point still records its raw distance and speed but adds nothing
                // to totalDistance.
                point.setDistance(distance);
                point.setAvgSpeed(avgSpeed);
                point.setTotalDistance(totalDistance);
            }
        }

        if (next) {
            lastPoint = point;
        }
        // Every point, valid or not, is tagged with the trip id and its validity.
        point.setUuid(tripId);
        point.setValid(next);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getDistance() {
        // Truncates the float total, so 1234.9 reports as 1234.
        return (int) totalDistance;
    }

    /**
     * 注意：轨迹矫正方案，此方法无效
     * @param requestId 请求 ID
     * @param result 结果回调
     */
    @Override
    public void calculate(int requestId, ICalculateResult result) {
        // 此方案的计算已经在 addPoint 中进行
        Logger.e("请检查代码逻辑！两点距离累加方案，无需调用该方法！");
    }
}
