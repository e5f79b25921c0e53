/*
 * Holds one maintenance record or booking as a Serializable bean, so a whole item can be passed
 * between screens; every field is stored and returned unchanged.
 */
package dranonor.travel.driver.data.entity.mainten;

import java.io.Serializable;

/**
 * 保养记录/预约。status 1 为已预约；readStatus 0 为未读。时间均为毫秒。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CarMaintenItem implements Serializable {
    private String id;
    private String vehicleNo;
    // Both status and readStatus start at 0, so a fresh instance reads as not booked (status is
    // not 1) and as unread (readStatus is 0) until they are set.
    private int status;
    private int readStatus;
    // The current mileage is a double but nextMileage is a String, so comparing them needs a parse
    // on the caller's side, and that parse must also handle a null or non-numeric nextMileage.
    private double kilometres;
    private String nextMileage;
    private String upkeepRemark;
    // The four time fields are longs that stay 0 when unset, so an unset time cannot be told apart
    // from epoch zero.
    private long upkeepDate;
    private long createTime;
    private long appointmentTime;
    private long expirationTime;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public double getKilometres() {
        return kilometres;
    }

    public void setKilometres(double kilometres) {
        this.kilometres = kilometres;
    }

    public String getNextMileage() {
        return nextMileage;
    }

    public void setNextMileage(String nextMileage) {
        this.nextMileage = nextMileage;
    }

    public String getUpkeepRemark() {
        return upkeepRemark;
    }

    public void setUpkeepRemark(String upkeepRemark) {
        this.upkeepRemark = upkeepRemark;
    }

    public long getUpkeepDate() {
        return upkeepDate;
    }

    public void setUpkeepDate(long upkeepDate) {
        this.upkeepDate = upkeepDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(long appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }
}
