// Stand-in for the AMap navigation SDK's AMapNaviInfo: the older form of guidance info; the engine reports NaviInfo instead.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
