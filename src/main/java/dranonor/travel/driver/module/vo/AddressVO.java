/*
 * Holds one navigation destination with its name, detail and coordinates. Extending LitePal's
 * DataSupport lets the same object be saved as a history row, and Serializable lets it be passed
 * in an Intent or Bundle.
 */
package dranonor.travel.driver.module.vo;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 导航目的地（改址搜索结果与历史地址）。历史地址经 LitePal 存在本地表。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AddressVO extends DataSupport implements Serializable {
    private String address;
    private String addressDetail;
    private Double lat;
    private Double lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * 无坐标时为 null。
     */
    public LatLng getLatLng() {
        // The coordinates are boxed Doubles and LatLng needs both, so one missing value gives null
        // rather than an unboxing failure.
        if (lat == null || lng == null) {
            return null;
        }
        return new LatLng(lat, lng);
    }
}
