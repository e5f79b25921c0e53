// Stand-in for the AMap search SDK's TMC: traffic state along a stretch of a step; the
// straight-line routes carry none.
package com.amap.api.services.route;

public class TMC {
    private final int distance;
    private final String status;

    public TMC(int distance, String status) {
        this.distance = distance;
        this.status = status;
    }

    public int getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }
}
