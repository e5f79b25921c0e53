// Stand-in for the AMap navigation SDK's InnerNaviInfo: internal guidance info; never reported here.
package com.amap.api.navi.model;

public class InnerNaviInfo {
}
