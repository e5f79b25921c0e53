// Stand-in for the AMap navigation SDK's AimLessModeStat: statistics of cruising without a route; never reported here.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
