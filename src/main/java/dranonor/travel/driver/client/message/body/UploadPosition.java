/*
 * One position sample sent as part of a batch upload. It combines coordinates and motion (lat,
 * lng, angle, speed, distance since the last upload, mileage) with the ids of the driver, vehicle,
 * order, passenger and dispatch, and the driver's state flags. The object is a mutable bean filled
 * through setters, since only the no-argument constructor exists. Unset primitives read as 0,
 * while mileage, the one boxed number, reads as null, so an unset mileage stays distinct from a
 * zero one.
 */
package dranonor.travel.driver.client.message.body;

/**
 * 上传的一个点位，作为 UploadPostionList 的一项发送（500）
 */
public class UploadPosition {

    /**
     * 经纬度转的城市码
     */
    private String adcode;

    /**
     * 位置对标志
     */
    private String locationUuid;

    /**
     * 司机标志
     */
    private String driverUuid;

    /**
     * 车标志
     */
    private String vehicleUuid;

    /**
     * 车辆等级标志
     */
    private String vehLvUuid;

    /**
     * 订单标志
     */
    private String orderUuid;

    /**
     * 乘客标志
     */
    private String passengerUuid;

    /**
     * 与上次上传位置的距离（公里）
     */
    private double distance;

    /**
     * 纬度
     */
    private double lat;

    /**
     * 经度
     */
    private double lng;

    /**
     * 角度
     */
    private double angle;

    /**
     * 应用标识
     */
    private String appid;

    /**
     * 里程
     */
    private Double mileage;

    /**
     * 上传时间
     */
    private long uploadTime;

    /**
     * 订单状态
     */
    private int orderStatus;

    /**
     * 速度
     */
    private double speed;

    /**
     * 是否听单
     */
    private int isListen;

    /**
     * 是否挂靠司机
     */
    private int depend;

    /**
     * 中台前端状态
     */
    private int appStatus;

    /**
     * 派单uuid
     */
    private String dispatchUuid;

    /**
     * 是否开启导航
     */
    private int isNavigation;

    /**
     * Every field starts at its Java default. A sample with a missed setter call therefore carries
     * 0 coordinates or a null id without any error, because nothing here rejects an incomplete
     * sample.
     */
    public UploadPosition() {
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getVehicleUuid() {
        return vehicleUuid;
    }

    public void setVehicleUuid(String vehicleUuid) {
        this.vehicleUuid = vehicleUuid;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    /**
     * Stored as given with no range check, so a latitude outside -90 to 90 is kept.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it into a double gets a
     * NullPointerException when mileage was never set.
     */
    public Double getMileage() {
        return mileage;
    }

    /**
     * Accepts null, which clears the mileage rather than setting it to zero.
     */
    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    /**
     * No time is stamped automatically, unlike HeartBeat, so uploadTime stays 0 until this is
     * called.
     */
    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getIsListen() {
        return isListen;
    }

    /**
     * Like depend, appStatus and isNavigation, this flag is an int with no check, so any value is
     * stored, not just 0 or 1.
     */
    public void setIsListen(int isListen) {
        this.isListen = isListen;
    }

    public int getDepend() {
        return depend;
    }

    public void setDepend(int depend) {
        this.depend = depend;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public String getDispatchUuid() {
        return dispatchUuid;
    }

    public void setDispatchUuid(String dispatchUuid) {
        this.dispatchUuid = dispatchUuid;
    }

    public int getIsNavigation() {
        return isNavigation;
    }

    public void setIsNavigation(int isNavigation) {
        this.isNavigation = isNavigation;
    }
}
