// Stand-in for the AMap navigation SDK's AMapNaviCameraInfo: a speed camera on the route; the straight-line engine reports none.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
