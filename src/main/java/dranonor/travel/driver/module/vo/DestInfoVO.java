/*
 * Holds a destination point and an optional navigation point, and turns them into LatLng values in
 * which a null or zero coordinate counts as missing.
 */
package dranonor.travel.driver.module.vo;

import com.amap.api.maps.model.LatLng;

public class DestInfoVO {

    public Double destLng;
    public Double destLat;
    private Double destNaviLat;
    private Double destNaviLng;

    /**
     * Arguments run latitude before longitude, unlike the field order.
     */
    public DestInfoVO(Double destLat, Double destLng, Double destNaviLat, Double destNaviLng) {
        this.destLng = destLng;
        this.destLat = destLat;
        this.destNaviLat = destNaviLat;
        this.destNaviLng = destNaviLng;
    }

    public Double getDestLng() {
        return destLng;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }

    public Double getDestLat() {
        return destLat;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public Double getDestNaviLat() {
        return destNaviLat;
    }

    public void setDestNaviLat(Double destNaviLat) {
        this.destNaviLat = destNaviLat;
    }

    public Double getDestNaviLng() {
        return destNaviLng;
    }

    public void setDestNaviLng(Double destNaviLng) {
        this.destNaviLng = destNaviLng;
    }

    /**
     * Returns null when either coordinate is null or exactly 0, so (0, 120) gives null.
     */
    public LatLng getDestLatLng() {
        return (destLat == null || destLng == null || destLat == 0 || destLng == 0) ?
                (null) : (new LatLng(destLat, destLng));
    }

    /**
     * Prefers the navigation point and falls back to getDestLatLng when either of its coordinates
     * is null or 0. So navigation (0, 0) with destination (30, 120) yields (30, 120).
     */
    public LatLng getDestNaviLatLng() {
        return (destNaviLat == null || destNaviLng == null || destNaviLat == 0 || destNaviLng == 0) ?
                (getDestLatLng()) : (new LatLng(destNaviLat, destNaviLng));
    }
}
