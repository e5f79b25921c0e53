// Stand-in for the AMap search SDK's WalkRouteResult: only drive routes are searched here, so none is made.
package com.amap.api.services.route;

/**
 * Empty here, while AMap's WalkRouteResult carries the walk paths found.
 */
public class WalkRouteResult {
}
