/*
 * One point of an order's track: latitude and longitude as doubles and the time the position was
 * taken as a long, held in a serializable bean with plain getters and setters.
 */
package dranonor.travel.driver.module.vo;

import java.io.Serializable;

/**
 * 订单轨迹点
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RespGetPositionVO implements Serializable {
    private double lat;
    private double lng;
    private long positionTime;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getPositionTime() {
        return positionTime;
    }

    public void setPositionTime(long positionTime) {
        this.positionTime = positionTime;
    }
}
