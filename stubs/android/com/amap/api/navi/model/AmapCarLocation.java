// Stand-in for the AMap navigation SDK's AmapCarLocation: the car's projected position; never reported here.
package com.amap.api.navi.model;

public class AmapCarLocation {
}
