// Stand-in for the AMap trace SDK's TraceLocation: one recorded point of a trip.
package com.amap.api.trace;

/**
 * Position only, while AMap's TraceLocation also carries speed, bearing and time.
 */
public class TraceLocation {
    private final double latitude;
    private final double longitude;

    public TraceLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
