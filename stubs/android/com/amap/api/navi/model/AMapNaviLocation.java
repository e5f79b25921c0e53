// Stand-in for the AMap navigation SDK's AMapNaviLocation: the car's position during guidance,
// taken from a device fix.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float accuracy;
    private final float bearing;
    private final float speed;

    /** speed in metres per second, as the device fix gives it. */
    public AMapNaviLocation(NaviLatLng coord, float accuracy, float bearing, float speed) {
        this.coord = coord;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.speed = speed;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    /** 0: the position is not snapped to a road (a straight-line route has none to snap to). */
    public int getMatchStatus() {
        return 0;
    }
}
