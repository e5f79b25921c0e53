/*
 * Public-field record of a dispatch end address, its coordinates, range and actual trip.
 */
package dranonor.travel.driver.data.entity;

public class DispatchEntity {
    public String uuid;
    public String endAddress;
    public Double endLng;
    public Double endLat;
    public Integer endRange;
    public Double actualTrip;
}
