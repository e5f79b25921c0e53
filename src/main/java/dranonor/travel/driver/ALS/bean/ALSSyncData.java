/*
 * Carries one snapshot handed to SyncDataInterface.onSyncData: the buffered locations, the route
 * and a timestamp, plus order, sync type, interval, arrival and route-point flags. buildSyncData
 * fills only the locations, the route and the timestamp, so the other fields keep their defaults
 * of null, 0 or false unless the listener sets them.
 */
package dranonor.travel.driver.ALS.bean;

import java.util.List;

public class ALSSyncData {


    /**
     * 订单信息
     */
    private ALSOrder order;

    /**
     *  点位信息
     */
    private List<ALSLocation> locations;

    /**
     * 路线信息
     */
    private ALSRoute route;

    /**
     * 同步类型
     */
    private String synchroType;

    /**
     * 同步间隔
     */
    private int sychroInterval;

    /**
     * 是否到达终点
     */
    private boolean isArrived;

    /**
     * buildSyncData sets this from System.currentTimeMillis, that is, milliseconds since the
     * epoch.
     */
    private long sychroTimeStamp;

    /**
     * 是否需要路线点位
     */
    private boolean needRoutePoints;



    @Override
    public String toString() {
        // ALSOrder, ALSRoute and ALSLocation do not override toString, so the nested objects print
        // in Object's class@hash form, and the locations print as a bracketed list of such
        // entries.
        return "ALSSyncData{" +
                "order=" + order +
                ", locations=" + locations +
                ", route=" + route +
                ", synchroType='" + synchroType + '\'' +
                ", sychroInterval=" + sychroInterval +
                ", isArrived=" + isArrived +
                ", sychroTimeStamp=" + sychroTimeStamp +
                ", needRoutePoints=" + needRoutePoints +
                '}';
    }

    public ALSOrder getOrder() {
        return order;
    }

    public void setOrder(ALSOrder order) {
        this.order = order;
    }

    public List<ALSLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<ALSLocation> locations) {
        this.locations = locations;
    }

    public ALSRoute getRoute() {
        return route;
    }

    public void setRoute(ALSRoute route) {
        this.route = route;
    }

    public String getSynchroType() {
        return synchroType;
    }

    public void setSynchroType(String synchroType) {
        this.synchroType = synchroType;
    }

    public int getSychroInterval() {
        return sychroInterval;
    }

    public void setSychroInterval(int sychroInterval) {
        this.sychroInterval = sychroInterval;
    }

    public boolean isArrived() {
        return isArrived;
    }

    public void setArrived(boolean arrived) {
        isArrived = arrived;
    }

    public long getSychroTimeStamp() {
        return sychroTimeStamp;
    }

    public void setSychroTimeStamp(long sychroTimeStamp) {
        this.sychroTimeStamp = sychroTimeStamp;
    }

    /**
     * SyncDataHandle never reads this flag; it decides whether to send route points by comparing
     * route ids.
     */
    public boolean isNeedRoutePoints() {
        return needRoutePoints;
    }

    public void setNeedRoutePoints(boolean needRoutePoints) {
        this.needRoutePoints = needRoutePoints;
    }
}
