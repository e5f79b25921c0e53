// Stand-in for the AMap navigation SDK's AMapNaviPath: a calculated route. The stand-in engine
// makes straight-line paths through the given points: one step, one link, the points themselves
// as coordinates.
package com.amap.api.navi.model;

import java.util.Collections;
import java.util.List;

public class AMapNaviPath {
    private final long pathId;
    private final List<NaviLatLng> coordList;
    private final int allLength;
    private final int allTime;

    /** allLength in metres, allTime in seconds. */
    public AMapNaviPath(long pathId, List<NaviLatLng> coordList, int allLength, int allTime) {
        this.pathId = pathId;
        this.coordList = coordList;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public long getPathid() {
        return pathId;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public List<AMapNaviStep> getSteps() {
        return Collections.singletonList(new AMapNaviStep(Collections.singletonList(new AMapNaviLink(coordList))));
    }
}
