/*
 * Snaps a coordinate onto a polyline. projectToPath returns the index of any vertex equal to the
 * point; otherwise it converts the points to DPoint and calls projectToPathPoints, which measures
 * the point against each segment with projectOntoSegment and keeps the nearest. Latitude and
 * longitude are treated as flat x and y, so distances are Euclidean in degrees, not meters.
 */
package dranonor.travel.driver.ALS.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PointsUtils {

    public static Pair<Integer, LatLng> projectToPath(List<LatLng> latLngList, LatLng point) {
        int index = 0;
        List<DPoint> path = new ArrayList<>();
        for (LatLng latLng : latLngList) {
            path.add(new DPoint(latLng.latitude, latLng.longitude));

            //如果相等则返回！
            if(latLng.equals(point)){
                return new Pair<>(index, point);
            }

            index++;
        }

        // No vertex matched, so the index returned here is a segment start: the point lies between
        // path[i] and path[i+1].
        Pair<Integer, DPoint> projection = projectToPathPoints(path, new DPoint(point.latitude, point.longitude));
        if(projection != null){
            return new Pair<>(projection.first, new LatLng(projection.second.lat, projection.second.lng));
        }

        return null;
    }

    /**
     * Returns the segment start index and the closest point, or null for fewer than two points.
     * The comparison below is strict, so on equal distances the earlier segment wins: for path
     * (0,0),(2,0),(2,2) and point (1,1), both segments are at distance 1, and the result is (0,
     * (1,0)).
     */
    public static Pair<Integer, DPoint> projectToPathPoints(List<DPoint> path, DPoint point) {

        int size = path.size();

        if (size < 2) {   // 路径长度小于2，无法构成路线，返回null
            return null;
        }
        DPoint start = null;
        DPoint end = null;

        double result = 0.0;
        Pair<Double, DPoint> dp = null;
        Pair<Integer, DPoint> project = null;

        for (int i = 0; i < path.size() -1; i++) {

            if(i == 0){
                start = path.get(i);
                // DPoint does not override equals, so these checks match only the same object, and
                // projectToPath passes a freshly built DPoint.
                if(start.equals(point)){
                    return new Pair(i, point);
                }
            }
            end = path.get(i + 1);
            if(end.equals(point)){
                return new Pair(i + 1, point);
            }

            dp = projectOntoSegment(point.lat, point.lng, start.lat, start.lng, end.lat, end.lng);
            if(project == null){
                project = new Pair<>(i, dp.second);
                result = dp.first;
            } else {
                if(result > dp.first){
                    result = dp.first;
                    project = new Pair<>(i, dp.second);
                }
            }
            // The end becomes the next segment's start, so start is read from the list only when i
            // is 0.
            start = end;
        }

        return project;
    }


    /**
     * 计算目标点到线段的距离及线段上离目标点最近的点
     *
     * @param Tx  目标点x
     * @param Ty  目标点y
     * @param S1x 点1 x
     * @param S1y 点1 y
     * @param S2x 点2 x
     * @param S2y 点2 y
     * @return 点到线段的距离和线段上的最近点
     */
    private static Pair<Double, DPoint> projectOntoSegment(double Tx, double Ty, double S1x, double S1y, double S2x, double S2y) {
        // Example: segment (0,0)-(2,0) with target (1,1) gives dot 2, squared length 4, param 0.5,
        // foot (1,0) and distance 1; target (3,1) gives dot 6 ≥ 4, so it returns the end (2,0) at
        // distance √2.
        double lineLenSq = 0;  //线段长度的平方
        double dotProduct = 0;  //线段起始点垂足向量与起始段向量的点积
        double param = 0;  //线段起始点垂足向量与起始段向量的点积与线段长度平方的比值
        double xx, yy;  //线段起始点垂足的坐标
        double pointToLineLen = 0;

        double v1x = S2x - S1x;  //起始点到终点的向量的x
        double v1y = S2y - S1y;  //起始点到终点的向量的y
        double v2x = Tx - S1x;  //起始点到目标点的向量的x
        double v2y = Ty - S1y;  //起始点到目标点的向量的y

        dotProduct = v1x * v2x + v1y * v2y;   //计算向量点积
        lineLenSq = v1x * v1x + v1y * v1y;
        // A zero-length segment gives dot 0 and lands in this branch, so the division below never
        // sees a zero length.
        if (dotProduct <= 0) {   //此时说明起始点垂足在线段起始端点外侧
            xx = S1x;
            yy = S1y;
            pointToLineLen = Math.sqrt(v2x * v2x + v2y * v2y);  //目标点到起始点距离相当于点到线段距离
        } else if (dotProduct >= lineLenSq) {  //起始点垂足在线段终点外侧
            xx = S2x;
            yy = S2y;
            v1x = Tx - S2x;
            v1y = Ty - S2y;
            pointToLineLen = Math.sqrt(v1x * v1x + v1y * v1y);  //目标点到终点的距离
        } else {  //起始点垂足在线段内部
            param = dotProduct / lineLenSq;
            xx = S1x + param * (S2x - S1x);
            yy = S1y + param * (S2y - S1y);
            v1x = Tx - xx;
            v1y = Ty - yy;
            pointToLineLen = Math.sqrt(v1x * v1x + v1y * v1y);  //目标点到垂足的距离
        }

        return new Pair<>(pointToLineLen, new DPoint(xx, yy));  //返回点到线段的距离
    }


    public static class DPoint {
        public double lat;
        public double lng;
        public DPoint() {
        }
        public DPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

    }
}
