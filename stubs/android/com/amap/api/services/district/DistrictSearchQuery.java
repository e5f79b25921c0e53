// Stand-in for the AMap search SDK's DistrictSearchQuery: the district (name or adcode) to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /** No boundary data exists here, so found districts never carry a boundary. */
    public void setShowBoundary(boolean showBoundary) {
    }
}
