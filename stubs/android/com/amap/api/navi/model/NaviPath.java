// Stand-in for the AMap navigation SDK's NaviPath: a backup path; the straight-line engine has none.
package com.amap.api.navi.model;

public class NaviPath {
}
