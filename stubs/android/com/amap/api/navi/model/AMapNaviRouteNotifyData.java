// Stand-in for the AMap navigation SDK's AMapNaviRouteNotifyData: a route notice; the straight-line engine sends none.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
