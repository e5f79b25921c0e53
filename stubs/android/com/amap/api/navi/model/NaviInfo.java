// Stand-in for the AMap navigation SDK's NaviInfo: guidance figures on a straight-line path. The
// path has one step and one link, so the step's remaining distance is the path's, and the next
// road is the destination.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;

    /** Remaining metres and seconds to the destination. */
    public NaviInfo(int pathRetainDistance, int pathRetainTime) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurStepRetainDistance() {
        return pathRetainDistance;
    }

    /** 0: no turn; a straight line has none. */
    public int getIconType() {
        return 0;
    }

    public String getNextRoadName() {
        return "目的地";
    }

    /**
     * Fixed at 0 here, as are the link and point indices below; in the SDK they follow the car's
     * progress along the route.
     */
    public int getCurStep() {
        return 0;
    }

    public int getCurLink() {
        return 0;
    }

    public int getCurPoint() {
        return 0;
    }
}
