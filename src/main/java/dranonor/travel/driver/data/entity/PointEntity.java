/*
 * Carries one recorded location sample together with per-segment figures worked out from it. All
 * fields are plain mutable values. The only computed accessor builds a map coordinate from lat and
 * lon.
 */
package dranonor.travel.driver.data.entity;

import com.amap.api.maps.model.LatLng;

/**
 * 行程中的一个定位点（计算里程用）。avgSpeed 为该点前一段的平均速度（米/毫秒），未算出时为 null。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PointEntity {
    private String uuid;
    private double lat;
    private double lon;
    private long loctime;
    private float speed;
    private float bearing;
    private float accuracy;
    private int matchStatus;
    private long duration;
    private float distance;
    // Boxed so that it can hold null; getAvgSpeed returns the field as it is, so callers must
    // check for null before unboxing or doing arithmetic with it.
    private Float avgSpeed;
    // Kept separate from distance, and nothing here keeps the two in step, so whoever fills a
    // point must set both.
    private float totalDistance;
    // A new instance starts at false, so a point counts as invalid until setValid(true) is called.
    private boolean valid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public long getLoctime() {
        return loctime;
    }

    public void setLoctime(long loctime) {
        this.loctime = loctime;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public Float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(Float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    // Builds a new LatLng on every call, from lat then lon, so values changed through the setters
    // show up in later calls and the returned object is not tied to this point.
    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }
}
