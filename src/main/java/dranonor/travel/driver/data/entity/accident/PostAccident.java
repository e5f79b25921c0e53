/*
 * Collects one accident report as a mutable bean. Each field is filled through its own setter and
 * read back unchanged. Nothing checks the type, the texts or the coordinates.
 */
package dranonor.travel.driver.data.entity.accident;

import java.util.List;

/**
 * 事故上报（json 请求体）；sysPhotoBeanList 为已上传到 OSS 的照片，经纬度与地址为事故地点
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PostAccident {
    private String vehicleId;
    // Boxed, so it can stay null when no type has been chosen, unlike ReportDetail and ReportItem,
    // which hold the type as an int.
    private Integer accidentType;
    private String accidentDescription;
    private String otherInfo;
    private String accidentPlace;
    // Both coordinates are primitive doubles, so an unset location reads as 0.0 and cannot be told
    // apart from a real zero coordinate.
    private double latitude;
    private double longitude;
    // A raw List, so nothing here fixes the element type; the getter hands back the same list
    // object that was passed to the setter.
    private List sysPhotoBeanList;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(Integer accidentType) {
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

    public String getAccidentPlace() {
        return accidentPlace;
    }

    public void setAccidentPlace(String accidentPlace) {
        this.accidentPlace = accidentPlace;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List getSysPhotoBeanList() {
        return sysPhotoBeanList;
    }

    public void setSysPhotoBeanList(List sysPhotoBeanList) {
        this.sysPhotoBeanList = sysPhotoBeanList;
    }
}
