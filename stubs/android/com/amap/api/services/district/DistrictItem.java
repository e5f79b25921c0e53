// Stand-in for the AMap search SDK's DistrictItem: a found district; without map data its
// boundary is empty.
package com.amap.api.services.district;

public class DistrictItem {
    private final String adcode;

    public DistrictItem(String adcode) {
        this.adcode = adcode;
    }

    public String getAdcode() {
        return adcode;
    }

    /** Boundary rings as "lng,lat;lng,lat;..." strings: none. */
    public String[] districtBoundary() {
        return new String[0];
    }
}
