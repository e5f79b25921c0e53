/*
 * A plain data holder for one vehicle maintenance record: vehicle number, maintenance items,
 * appointment, address, mileage, remark, next mileage, period values, expiration time, photos and
 * status. It has no logic beyond its getters and setters, so values are read exactly as they were
 * last set.
 */
package dranonor.travel.driver.data.entity.mainten;

import java.util.List;

import dranonor.travel.driver.oss.OssImageInfo;

public class CarMaintenDetail {
    private String vehicleNo;
    private String upkeepRemark;
    /**
     * Held as a long here, while the upload form in UploadCarMainten carries its appointment time
     * as a String; nothing in this class converts between the two.
     */
    private long appointmentTime;
    private String address;
    //里程数
    private int kilometres;
    private long upkeepTime;
    private String remark;//备注
    private int nextMileage;//下次行驶里程数

    /**
     * The three period fields use wrapper types, so they stay null until set; the primitive fields
     * read 0 instead.
     */
    private Long appointmentTimePeriod;//保养时间段
    private Integer kilometresPeriod;//里程数段
    private String upkeepRemarkPeriod;//保养项目
    /**
     * A primitive long, so it reads 0 until it is set.
     */
    private long expirationTime;//保养到期时间
    /**
     * The setter keeps the caller's list reference and does not copy it, so later changes to that
     * list show through getSysPhotos; the field is null until set.
     */
    private List<OssImageInfo> sysPhotos;
    /**
     * Starts at 0; no status values are defined in this class.
     */
    private int status;//保养状态

    public CarMaintenDetail() {
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getUpkeepRemark() {
        return upkeepRemark;
    }

    public void setUpkeepRemark(String upkeepRemark) {
        this.upkeepRemark = upkeepRemark;
    }

    public long getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(long appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getKilometres() {
        return kilometres;
    }

    public void setKilometres(int kilometres) {
        this.kilometres = kilometres;
    }

    public long getUpkeepTime() {
        return upkeepTime;
    }

    public void setUpkeepTime(long upkeepTime) {
        this.upkeepTime = upkeepTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getAppointmentTimePeriod() {
        return appointmentTimePeriod;
    }

    public void setAppointmentTimePeriod(Long appointmentTimePeriod) {
        this.appointmentTimePeriod = appointmentTimePeriod;
    }

    public Integer getKilometresPeriod() {
        return kilometresPeriod;
    }

    public void setKilometresPeriod(Integer kilometresPeriod) {
        this.kilometresPeriod = kilometresPeriod;
    }

    public String getUpkeepRemarkPeriod() {
        return upkeepRemarkPeriod;
    }

    public void setUpkeepRemarkPeriod(String upkeepRemarkPeriod) {
        this.upkeepRemarkPeriod = upkeepRemarkPeriod;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * The getter and setter expose the int field as Integer, so the value is boxed on read and
     * unboxed on write; callers must pass a non-null value, because unboxing null throws a
     * NullPointerException.
     */
    public Integer getNextMileage() {
        return nextMileage;
    }

    public void setNextMileage(Integer nextMileage) {
        this.nextMileage = nextMileage;
    }

    public List<OssImageInfo> getSysPhotos() {
        return sysPhotos;
    }

    public void setSysPhotos(List<OssImageInfo> sysPhotos) {
        this.sysPhotos = sysPhotos;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
