// Stand-in for the AMap navigation SDK's AMapLaneInfo: lane guidance; the straight-line engine reports none.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
