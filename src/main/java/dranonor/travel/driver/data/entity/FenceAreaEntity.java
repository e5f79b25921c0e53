/*
 * Bean holding two fence lists, operating and forbidden, which share the one element type
 * OperatingFenceListBean. Each element carries fields for all three shapes at once, and formType
 * decides which of them apply. The fields that do not apply stay at their defaults, 0.0 or null.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

/**
 * 服务区域围栏：运营区与禁行区。每个围栏 formType 1 圆形（中心 + 半径米）、2 多边形
 * （polygonArr 为 "lng,lat;lng,lat;..."）、3 行政区（按 districtAdcode 查边界）。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class FenceAreaEntity {
    private List<OperatingFenceListBean> operatingFenceList;
    private List<OperatingFenceListBean> forbiddenFenceList;

    public List<OperatingFenceListBean> getOperatingFenceList() {
        return operatingFenceList;
    }

    public void setOperatingFenceList(List<OperatingFenceListBean> operatingFenceList) {
        this.operatingFenceList = operatingFenceList;
    }

    public List<OperatingFenceListBean> getForbiddenFenceList() {
        return forbiddenFenceList;
    }

    public void setForbiddenFenceList(List<OperatingFenceListBean> forbiddenFenceList) {
        this.forbiddenFenceList = forbiddenFenceList;
    }

    // Used for both lists, so only the list a bean came from tells whether it describes an
    // operating or a forbidden area.
    public static class OperatingFenceListBean {
        private int formType;
        private double centerLat;
        private double centerLng;
        /**
         * A primitive double, so radius reads 0.0 rather than null when absent, as do centerLat
         * and centerLng.
         */
        private double radius;
        /**
         * Following the format above, split the text on ";" and then on ",", taking lng first. For
         * example, "116.3,39.9;116.4,39.9" gives two points, lng 116.3 with lat 39.9 and lng 116.4
         * with lat 39.9.
         */
        private String polygonArr;
        private String adcode;
        private String districtAdcode;

        public int getFormType() {
            return formType;
        }

        public void setFormType(int formType) {
            this.formType = formType;
        }

        public double getCenterLat() {
            return centerLat;
        }

        public void setCenterLat(double centerLat) {
            this.centerLat = centerLat;
        }

        public double getCenterLng() {
            return centerLng;
        }

        public void setCenterLng(double centerLng) {
            this.centerLng = centerLng;
        }

        public double getRadius() {
            return radius;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }

        public String getPolygonArr() {
            return polygonArr;
        }

        public void setPolygonArr(String polygonArr) {
            this.polygonArr = polygonArr;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getDistrictAdcode() {
            return districtAdcode;
        }

        public void setDistrictAdcode(String districtAdcode) {
            this.districtAdcode = districtAdcode;
        }
    }
}
