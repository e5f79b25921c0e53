// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location plus the address
// fields the SDK adds. Fixes from Android's LocationManager carry no address, so those fields are
// empty strings unless set.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        if (location instanceof AMapLocation) {
            AMapLocation other = (AMapLocation) location;
            province = other.province;
            city = other.city;
            district = other.district;
            adCode = other.adCode;
            address = other.address;
            poiName = other.poiName;
        }
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
