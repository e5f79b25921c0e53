// Stand-in for the AMap navigation SDK's older TrafficFacilityInfo (com.autonavi.tbt): a traffic
// facility on the route; the straight-line engine reports none.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
