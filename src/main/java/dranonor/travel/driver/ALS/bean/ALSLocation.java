/*
 * Holds one position report: raw and road-matched coordinates, the matched heading, the matched
 * route index and a time stamp. SyncDataHandle.addLocation fills only matchedLat and matchedLng,
 * so the other fields go out as 0.
 */
package dranonor.travel.driver.ALS.bean;

public class ALSLocation {

    /**
     * 未绑路纬度 double
     */
    private double notMatchedLat;
    /**
     * 未绑路经度
     */
    private double notMatchedLng;
    /**
     * 绑定后纬度 double
     */
    private double matchedLat;
    /**
     * 绑定后经度
     */
    private double matchedLng;
    /**
     * 绑定后方向
     */
    private double matchedCourse;
    /**
     * 绑定到路线上点位
     */
    private int matchedIndex;

    /**
     * SyncDataHandle never sets this, so snapshots built there carry 0.
     */
    private long timeStamp;

    public double getNotMatchedLat() {
        return notMatchedLat;
    }

    public void setNotMatchedLat(double notMatchedLat) {
        this.notMatchedLat = notMatchedLat;
    }

    public double getNotMatchedLng() {
        return notMatchedLng;
    }

    public void setNotMatchedLng(double notMatchedLng) {
        this.notMatchedLng = notMatchedLng;
    }

    public double getMatchedLat() {
        return matchedLat;
    }

    /**
     * addLocation writes the latitude of AMapNaviLocation.getCoord here, with no range check.
     */
    public void setMatchedLat(double matchedLat) {
        this.matchedLat = matchedLat;
    }

    public double getMatchedLng() {
        return matchedLng;
    }

    public void setMatchedLng(double matchedLng) {
        this.matchedLng = matchedLng;
    }

    public double getMatchedCourse() {
        return matchedCourse;
    }

    public void setMatchedCourse(double matchedCourse) {
        this.matchedCourse = matchedCourse;
    }

    public int getMatchedIndex() {
        return matchedIndex;
    }

    public void setMatchedIndex(int matchedIndex) {
        this.matchedIndex = matchedIndex;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
