/*
 * Holds a trip origin's plain and navigation coordinates as nullable Doubles and turns them into
 * AMap LatLng points, treating null or zero as unset.
 */
package dranonor.travel.driver.module.vo;

import com.amap.api.maps.model.LatLng;

public class OriginInfoVO {
    public Double originLat;
    public Double originLng;
    public Double originNaviLat;
    public Double originNaviLng;

    public OriginInfoVO(Double originLat, Double originLng, Double originNaviLat, Double originNaviLng) {
        this.originLat = originLat;
        this.originLng = originLng;
        this.originNaviLat = originNaviLat;
        this.originNaviLng = originNaviLng;
    }

    public LatLng getOriginLatLng() {
        // Null is checked first because comparing a null Double with 0 would unbox it and throw; a
        // latitude or longitude of exactly 0 also yields null.
        if (originLat != null && originLng != null && originLat != 0 && originLng != 0) {
            return new LatLng(originLat, originLng);
        }
        return null;
    }

    public LatLng getOriginNaviLatLng() {
        if (originNaviLat != null && originNaviLng != null && originNaviLat != 0 && originNaviLng != 0) {
            return new LatLng(originNaviLat, originNaviLng);
        }
        // Falls back to the plain origin, so navi (0, 0) with origin (30.5, 120.1) returns (30.5,
        // 120.1), or null if both are unset.
        return getOriginLatLng();
    }
}
