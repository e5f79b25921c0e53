/*
 * Bean for one cleaning detail: the vehicle number, a primitive long creation time, and a list of
 * photos. Each photo holds a full image URL and a small image URL. getSysPhotoList returns the
 * stored list itself, so a caller that changes that list changes this object.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

/**
 * 车辆清洁详情：sysPhotoList 第一张为清洁前、第二张为清洁后
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CleanDetail {
    private String vehicleNo;
    private long createTime;
    // Reading the first and second photo means indexing 0 and 1, so callers must check that the
    // list is non-null and holds at least two entries.
    private List<SysPhotoListDTO> sysPhotoList;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<SysPhotoListDTO> getSysPhotoList() {
        return sysPhotoList;
    }

    public void setSysPhotoList(List<SysPhotoListDTO> sysPhotoList) {
        this.sysPhotoList = sysPhotoList;
    }

    public static class SysPhotoListDTO {
        private String imageUrl;
        private String smallImageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSmallImageUrl() {
            return smallImageUrl;
        }

        public void setSmallImageUrl(String smallImageUrl) {
            this.smallImageUrl = smallImageUrl;
        }
    }
}
