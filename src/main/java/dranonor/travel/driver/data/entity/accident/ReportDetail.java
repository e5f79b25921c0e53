/*
 * Holds the detail of a single accident report; the vehicle, type, texts and photo list are read
 * back exactly as set, and no defaults are filled in.
 */
package dranonor.travel.driver.data.entity.accident;

import java.util.List;

import dranonor.travel.driver.oss.OssImageInfo;

/**
 * 事故上报详情；sysPhotos 为现场照片
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ReportDetail {
    private String vehicleNo;
    private String model;
    // A primitive int, so a missing value reads as 0 rather than null.
    private int accidentType;
    private String accidentDescription;
    private String otherInfo;
    // Elements are OssImageInfo; the getter returns the stored list itself, which stays null if it
    // was never set, so check it before looping.
    private List<OssImageInfo> sysPhotos;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(int accidentType) {
        this.accidentType = accidentType;
    }

    public String getAccidentDescription() {
        return accidentDescription;
    }

    public void setAccidentDescription(String accidentDescription) {
        this.accidentDescription = accidentDescription;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public List<OssImageInfo> getSysPhotos() {
        return sysPhotos;
    }

    public void setSysPhotos(List<OssImageInfo> sysPhotos) {
        this.sysPhotos = sysPhotos;
    }
}
