/*
 * Bean for one cleaning list row: id, vehicle number and a boxed creation time. Unlike the
 * primitive long in CleanDetail, this creation time can be null.
 */
package dranonor.travel.driver.data.entity;

/**
 * 车辆清洁记录列表项
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CleanRecord {
    private String id;
    private String vehicleNo;
    private Long createTime;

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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
