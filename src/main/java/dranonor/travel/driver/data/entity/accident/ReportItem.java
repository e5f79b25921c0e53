/*
 * Holds one row of a report list, with its id, vehicle, type, place and time, as plain values with
 * no derived fields.
 */
package dranonor.travel.driver.data.entity.accident;

/**
 * 事故上报列表项
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ReportItem {
    private String id;
    private String vehicleNo;
    private int accidentType;
    private String accidentPlace;
    // A long that stays 0 when unset; turning it into display text is left to the caller.
    private long reporterTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public int getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(int accidentType) {
        this.accidentType = accidentType;
    }

    public String getAccidentPlace() {
        return accidentPlace;
    }

    public void setAccidentPlace(String accidentPlace) {
        this.accidentPlace = accidentPlace;
    }

    public long getReporterTime() {
        return reporterTime;
    }

    public void setReporterTime(long reporterTime) {
        this.reporterTime = reporterTime;
    }
}
