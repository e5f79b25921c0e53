/*
 * Carries the fields of a maintenance request: vehicle number, mileage, maintenance items,
 * appointment time as text, and a list of photo records. The nested UploadImage type describes a
 * single image by path, name, URL, description, size and status. Both classes are plain getter and
 * setter holders with no validation.
 */
package dranonor.travel.driver.data.entity.mainten;

import java.util.List;

import dranonor.travel.driver.oss.OssImageInfo;

public class UploadCarMainten {
    private String vehicleNo;
    /**
     * A long here, unlike the int kilometres in CarMaintenDetail.
     */
    private long kilometres;
    private String upkeepRemark;
    private String appointmentTime;

    /**
     * Stored by reference and not copied, and null until set.
     */
    private List<OssImageInfo> sysPhotoBeanList;

    public UploadCarMainten() {
    }


    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public long getKilometres() {
        return kilometres;
    }

    public void setKilometres(long kilometres) {
        this.kilometres = kilometres;
    }

    public String getUpkeepRemark() {
        return upkeepRemark;
    }

    public void setUpkeepRemark(String upkeepRemark) {
        this.upkeepRemark = upkeepRemark;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public List<OssImageInfo> getSysPhotoBeanList() {
        return sysPhotoBeanList;
    }

    public void setSysPhotoBeanList(List<OssImageInfo> sysPhotoBeanList) {
        this.sysPhotoBeanList = sysPhotoBeanList;
    }

    /**
     * Static and package-private, so it needs no outer instance and can only be reached from this
     * package.
     */
    static class UploadImage {
        private String path;
        private String name;
        private String url;
        private String description;
        private long size;
        /**
         * Explicitly starts at 0; the other fields start as null or 0 by Java defaults.
         */
        private int status = 0;

        public UploadImage() {
        }


        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
