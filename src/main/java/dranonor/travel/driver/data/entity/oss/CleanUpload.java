/*
 * Pairs a vehicle identifier string with a list of photo records; the list is stored by reference,
 * and both fields are null until set.
 */
package dranonor.travel.driver.data.entity.oss;

import java.util.List;

import dranonor.travel.driver.oss.OssImageInfo;

public class CleanUpload {
    private String vehicleUUid;
    private List<OssImageInfo> sysPhotoBeanList;

    public CleanUpload() {
    }

    public String getVehicleUUid() {
        return vehicleUUid;
    }

    public void setVehicleUUid(String vehicleUUid) {
        this.vehicleUUid = vehicleUUid;
    }

    public List<OssImageInfo> getSysPhotoBeanList() {
        return sysPhotoBeanList;
    }

    public void setSysPhotoBeanList(List<OssImageInfo> sysPhotoBeanList) {
        this.sysPhotoBeanList = sysPhotoBeanList;
    }
}
