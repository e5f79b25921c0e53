// Stand-in for the AMap navigation SDK's NaviCongestionInfo (com.autonavi.ae.guide.model):
// congestion ahead on the route; the straight-line engine reports none.
package com.autonavi.ae.guide.model;

public class NaviCongestionInfo {
}
