// Stand-in for the AMap navigation SDK's AMapServiceAreaInfo: a service area on the route; the straight-line engine reports none.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
