// Stand-in for the AMap navigation SDK's AMapNaviTrafficFacilityInfo: a traffic facility on the route; the straight-line engine reports none.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
