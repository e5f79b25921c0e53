// Stand-in for the AMap navigation SDK's AMapNaviLink: one stretch of road within a step.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviLink {
    private final List<NaviLatLng> coords;

    public AMapNaviLink(List<NaviLatLng> coords) {
        this.coords = coords;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }
}
