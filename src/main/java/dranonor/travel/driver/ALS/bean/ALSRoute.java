/*
 * Holds the route part of a sync snapshot: the route id, the driver's index on the route and the
 * planned points. buildSyncData always sets the id and index but sets the points only when the
 * route id changed, so they are otherwise left null.
 */
package dranonor.travel.driver.ALS.bean;

import java.util.ArrayList;

public class ALSRoute {

    private String routeId;
    /**
     * 司机当前位置在路线上的索引
     */
    private int currentPointIndex;

    /**
     * 规划路线
     */
    private ArrayList<ALSRouteLocation> routePoints;


    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public int getCurrentPointIndex() {
        return currentPointIndex;
    }

    public void setCurrentPointIndex(int currentPointIndex) {
        this.currentPointIndex = currentPointIndex;
    }

    public ArrayList<ALSRouteLocation> getRoutePoints() {
        return routePoints;
    }

    /**
     * Stores the caller's list reference; SyncDataHandle passes its own routePoints list here.
     */
    public void setRoutePoints(ArrayList<ALSRouteLocation> routePoints) {
        this.routePoints = routePoints;
    }
}
