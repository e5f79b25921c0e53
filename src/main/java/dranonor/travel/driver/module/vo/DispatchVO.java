/*
 * Describes the place a driver is dispatched to, with its address, coordinates and arrival radius
 * held in public fields.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/**
 * 调度（首页 driverDispatchLog）：司机被调往的目的地与范围。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DispatchVO implements Serializable {
    public String uuid;
    public String endAddress;
    public Double endLng;
    public Double endLat;
    // 到达判定范围（米）
    public Integer endRange;
    public Double actualTrip;

    public String getUuid() {
        return uuid;
    }

    public String getEndAddress() {
        return endAddress;
    }

    /**
     * 目的地坐标，无坐标时为 null。
     */
    @JSONField(serialize = false)
    public LatLng getEndLatLng() {
        // Both coordinates must be present. serialize = false on the getter keeps this derived
        // value out of any JSON written from the object.
        if (endLat == null || endLng == null) {
            return null;
        }
        return new LatLng(endLat, endLng);
    }
}
