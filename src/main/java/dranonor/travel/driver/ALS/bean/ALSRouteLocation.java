/*
 * Holds one latitude and longitude pair of a route point as a plain mutable bean; the no-argument
 * constructor leaves both coordinates at 0.
 */
package dranonor.travel.driver.ALS.bean;

/**
 * One point of the planned route, in the order the navigation path lists them.
 */
public class ALSRouteLocation {

    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lng;

    public ALSRouteLocation() {
    }

    public ALSRouteLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
