// Stand-in for the AMap navigation SDK's AimLessModeCongestionInfo: congestion while cruising without a route; never reported here.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
