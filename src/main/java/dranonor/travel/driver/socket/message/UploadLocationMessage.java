/*
 * Describes one location report sent over the push channel: a position with heading and speed, the
 * driver, city and work context, and order and dispatch details. The long constructor fills the
 * position and context fields from its arguments and reads appid, vehicle and the depend flag from
 * shared state at that moment. The order fields, mileage, upload time, listening, navigation and
 * vehicle-level fields keep their defaults (null or 0) until a setter fills them. Every field has
 * a plain getter and setter, so anything can still be changed after construction.
 */
package dranonor.travel.driver.socket.message;

import dranonor.travel.driver.common.AppConfig;
import dranonor.travel.driver.socket.message.base.Message;
import dranonor.travel.driver.socket.message.base.MessageType;
import dranonor.travel.driver.socket.utils.InfoUtils;

/**
 * 上传位置请求：LocUtils 由最近一次定位生成，SocketService 转成 UploadPosition 发送
 */
public class UploadLocationMessage extends Message {

    /**
     * 位置对标志（定位时间戳）
     */
    private String locationUuid;

    /**
     * 司机标志
     */
    private String driverUuid;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 城市id
     */
    private String cityId;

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
     * 速度
     */
    private double speed;

    /**
     * 经纬度转的城市码
     */
    private String adcode;

    /**
     * 工作id
     */
    private int workId;

    /**
     * 进程id
     */
    private int processId;

    /**
     * 中台前端状态
     */
    private int appStatus;

    /**
     * 客户端类型：1 乘客，2 司机
     */
    private int clientType;

    /**
     * 应用标识
     */
    private String appid;

    /**
     * 车标志
     */
    private String vehicleUuid;

    /**
     * 车辆等级标志
     */
    private String vehLvUuid;

    /**
     * 是否挂靠司机
     */
    private int depend;

    /**
     * 订单标志
     */
    private String orderUuid;

    /**
     * 乘客标志
     */
    private String passengerUuid;

    /**
     * 里程
     */
    private Double mileage;

    /**
     * 上传时间
     */
    private Long uploadTime;

    /**
     * 订单状态
     */
    private int orderStatus;

    /**
     * 是否听单
     */
    private int isListen;

    /**
     * 派单uuid
     */
    private String dispatchUuid;

    /**
     * 是否开启导航
     */
    private int isNavigation;

    /**
     * This constructor leaves every field unset, including appid, vehicle and depend; only the
     * type is fixed.
     */
    public UploadLocationMessage() {
        setType(MessageType.UPLOAD_LOCATION);
    }

    /**
     * Like the other messages, appid is copied from AppConfig.appKey at construction; the vehicle
     * and the depend flag are copied from the driver info held by InfoUtils at the same moment.
     */
    public UploadLocationMessage(String locationUuid,
                                 String driverUuid,
                                 String userId,
                                 String cityId,
                                 double distance,
                                 double lat,
                                 double lng,
                                 double angle,
                                 double speed,
                                 String adcode,
                                 int workId,
                                 int processId,
                                 int appStatus,
                                 int clientType) {
        setType(MessageType.UPLOAD_LOCATION);
        this.locationUuid = locationUuid;
        this.driverUuid = driverUuid;
        this.userId = userId;
        this.cityId = cityId;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.adcode = adcode;
        // workId, processId and appStatus are stored exactly as passed; this class does not read
        // them from InfoUtils, even though InfoUtils also holds a work and process id.
        this.workId = workId;
        this.processId = processId;
        this.appStatus = appStatus;
        this.clientType = clientType;
        this.appid = AppConfig.appKey;
        // Both values are read when the object is built, not when it is sent. A message created
        // before InfoUtils.setDriverInfo runs, or after clear, carries a null vehicle and depend
        // 0, and later changes to InfoUtils never reach an existing message.
        this.vehicleUuid = InfoUtils.getInstance().getCarUuid();
        this.depend = InfoUtils.getInstance().getDepend();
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Kilometres as the caller computed them; nothing here checks the value or recomputes it from
     * lat and lng.
     */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * lat and lng are primitive doubles, so a message that was never given a position holds 0, 0
     * rather than null.
     */
    public double getLat() {
        return lat;
    }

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

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * Only the long constructor presets appid, and a setter may overwrite it; the empty
     * constructor leaves it null.
     */
    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVehicleUuid() {
        return vehicleUuid;
    }

    public void setVehicleUuid(String vehicleUuid) {
        this.vehicleUuid = vehicleUuid;
    }

    /**
     * Neither constructor fills vehLvUuid, although the long one does fill the vehicle uuid; it
     * stays null until set.
     */
    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    /**
     * depend comes from InfoUtils, which stores a missing value on the driver entity as 0, so 0
     * means both "not dependent" and "unknown".
     */
    public int getDepend() {
        return depend;
    }

    public void setDepend(int depend) {
        this.depend = depend;
    }

    /**
     * orderUuid, passengerUuid and dispatchUuid are never set by a constructor; they stay null
     * unless these setters are called.
     */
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

    /**
     * mileage and uploadTime are boxed, so unlike the int and double fields they can be null,
     * meaning not set. Callers that unbox them must check for null first.
     */
    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * orderStatus, isListen and isNavigation are ints that default to 0 when never set, so a 0
     * here cannot be told apart from an unset value.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getIsListen() {
        return isListen;
    }

    public void setIsListen(int isListen) {
        this.isListen = isListen;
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
