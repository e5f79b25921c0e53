/*
 * Carries one order record as a mutable bean: each private field has a getter and a setter that
 * store and return the value as given, with no validation and no derived values. The order is
 * described by passenger details; an origin block and a destination block, each with an adcode,
 * business circle, coordinates, city, address and POI text; planned trip figures; a set of type
 * flags; and audit fields. Primitive fields read as 0 or 0.0 until set, so missing data looks the
 * same as a real zero. lastUpdTime is the only boxed field, and apart from the Strings it is the
 * only one that can be null.
 */
package dranonor.travel.driver.data.entity;

public class WatiOrderEntity {

    private String uuid;
    private String serialNum;
    private String actualPassNam;
    private String actualPassMob;
    /**
     * Primitive int, so a missing passenger count reads as 0.
     */
    private int actualPassNum;
    /**
     * departTime, createTime and updateTime are primitive longs and read as 0 until set;
     * lastUpdTime further down is the boxed exception.
     */
    private long departTime;
    /**
     * The origin block runs from originAdcode to originAddressDetail, and the destination block
     * from destAdcode to destAddressDetail mirrors it field for field. originPoi and destPoi,
     * declared further down, belong with these blocks.
     */
    private int originAdcode;
    private String originBuscircleUuid;
    /**
     * Coordinates are doubles defaulting to 0.0, so an order whose coordinates were never set
     * reports longitude 0 and latitude 0 instead of failing; callers that need a real position
     * must treat a 0.0 pair as missing themselves.
     */
    private double originLng;
    private double originLat;
    private String originCity;
    private String originAddress;
    private String originAddressDetail;
    private int destAdcode;
    private String destBuscircleUuid;
    private double destLng;
    private double destLat;
    private String destCity;
    private String destAddress;
    private String destAddressDetail;
    /**
     * Tip is a String, not a number, so any arithmetic on it needs parsing and a guard for null.
     */
    private String tip;
    /**
     * The planned figures mix types: planTrip and planFare are doubles while planTime is an int,
     * and this class fixes no units for any of them.
     */
    private double planTrip;
    private double planFare;
    private int planTime;
    /**
     * Held as a String rather than a boolean, so callers compare its text; the same holds for
     * isAllowAssigned.
     */
    private String isMetered;
    private String remark;
    private String adminRemark;
    private String vehLvUuid;
    /**
     * The type flags are not uniform: typeTime, typeEnt, typeSelf and typeMain are ints defaulting
     * to 0, while typeTrip is a String defaulting to null.
     */
    private int typeTime;
    private String busiUuid;
    private String typeTrip;
    private int typeEnt;
    private int typeSelf;
    private int typeMain;
    private int source;
    private String appVersion;
    /**
     * deviceType, prepayType, actType and source are ints, each with 0 as its unset value.
     */
    private int deviceType;
    private int prepayType;
    private String entUuid;
    private String mainOrderUuid;
    private String isAllowAssigned;
    private String serviceUuid;
    private String flightUuid;
    /**
     * A third coordinate pair, separate from the origin and destination pairs, with its own 0.0
     * default.
     */
    private double lng;
    private double lat;
    private long createTime;
    private long updateTime;
    private String updater;
    private String appid;
    private int actType;
    private String channel;
    /**
     * The only boxed numeric field: it stays null until set, and unboxing it into a long, for
     * example long t = getLastUpdTime(), throws NullPointerException while it is null.
     */
    private Long lastUpdTime;
    private String originPoi;
    private String destPoi;
    private String companyUuid;
    private String operateUuid;
    private String vehFleetUuid;
    private String label;
    /**
     * passUuid, adcode and assignDriverUuid are declared last, but their accessors sit right after
     * those of serialNum.
     */
    private String passUuid;
    /**
     * A standalone adcode, separate from originAdcode and destAdcode; all three are ints
     * defaulting to 0.
     */
    private int adcode;
    private String assignDriverUuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * These three accessor pairs, placed out of declaration order, belong to the last three
     * fields.
     */
    public String getPassUuid() {
        return passUuid;
    }

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public String getAssignDriverUuid() {
        return assignDriverUuid;
    }

    public void setAssignDriverUuid(String assignDriverUuid) {
        this.assignDriverUuid = assignDriverUuid;
    }

    public String getActualPassNam() {
        return actualPassNam;
    }

    public void setActualPassNam(String actualPassNam) {
        this.actualPassNam = actualPassNam;
    }

    public String getActualPassMob() {
        return actualPassMob;
    }

    public void setActualPassMob(String actualPassMob) {
        this.actualPassMob = actualPassMob;
    }

    public int getActualPassNum() {
        return actualPassNum;
    }

    public void setActualPassNum(int actualPassNum) {
        this.actualPassNum = actualPassNum;
    }

    /**
     * Returns the raw long as stored; no time conversion happens in this class.
     */
    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public int getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(int originAdcode) {
        this.originAdcode = originAdcode;
    }

    public String getOriginBuscircleUuid() {
        return originBuscircleUuid;
    }

    public void setOriginBuscircleUuid(String originBuscircleUuid) {
        this.originBuscircleUuid = originBuscircleUuid;
    }

    public double getOriginLng() {
        return originLng;
    }

    /**
     * There is no range check, so any double, including out-of-range or NaN values, is stored as
     * given; the same holds for every coordinate setter.
     */
    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getOriginAddressDetail() {
        return originAddressDetail;
    }

    public void setOriginAddressDetail(String originAddressDetail) {
        this.originAddressDetail = originAddressDetail;
    }

    public int getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(int destAdcode) {
        this.destAdcode = destAdcode;
    }

    public String getDestBuscircleUuid() {
        return destBuscircleUuid;
    }

    public void setDestBuscircleUuid(String destBuscircleUuid) {
        this.destBuscircleUuid = destBuscircleUuid;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public double getPlanTrip() {
        return planTrip;
    }

    public void setPlanTrip(double planTrip) {
        this.planTrip = planTrip;
    }

    public double getPlanFare() {
        return planFare;
    }

    public void setPlanFare(double planFare) {
        this.planFare = planFare;
    }

    public int getPlanTime() {
        return planTime;
    }

    public void setPlanTime(int planTime) {
        this.planTime = planTime;
    }

    /**
     * Returns the stored text as it is; nothing in this class parses it into a boolean.
     */
    public String getIsMetered() {
        return isMetered;
    }

    public void setIsMetered(String isMetered) {
        this.isMetered = isMetered;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAdminRemark() {
        return adminRemark;
    }

    public void setAdminRemark(String adminRemark) {
        this.adminRemark = adminRemark;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    /**
     * Returns a String, unlike the int type getters around it, so compare its value with equals
     * rather than ==.
     */
    public String getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(String typeTrip) {
        this.typeTrip = typeTrip;
    }

    public int getTypeEnt() {
        return typeEnt;
    }

    public void setTypeEnt(int typeEnt) {
        this.typeEnt = typeEnt;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public int getTypeMain() {
        return typeMain;
    }

    public void setTypeMain(int typeMain) {
        this.typeMain = typeMain;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getPrepayType() {
        return prepayType;
    }

    public void setPrepayType(int prepayType) {
        this.prepayType = prepayType;
    }

    public String getEntUuid() {
        return entUuid;
    }

    public void setEntUuid(String entUuid) {
        this.entUuid = entUuid;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }

    public String getIsAllowAssigned() {
        return isAllowAssigned;
    }

    public void setIsAllowAssigned(String isAllowAssigned) {
        this.isAllowAssigned = isAllowAssigned;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public void setServiceUuid(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public String getFlightUuid() {
        return flightUuid;
    }

    public void setFlightUuid(String flightUuid) {
        this.flightUuid = flightUuid;
    }

    /**
     * These lng and lat accessors read the standalone pair, not originLng and originLat or destLng
     * and destLat.
     */
    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The updater is a String here, while createTime and updateTime are longs.
     */
    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Returns the boxed Long itself, so a null value passes straight through to the caller.
     */
    public Long getLastUpdTime() {
        return lastUpdTime;
    }

    /**
     * Accepts null, which clears the value; a primitive long passed in is autoboxed.
     */
    public void setLastUpdTime(Long lastUpdTime) {
        this.lastUpdTime = lastUpdTime;
    }

    /**
     * originPoi and destPoi are set independently of the coordinate and address fields, and
     * nothing in this class keeps them consistent with those fields.
     */
    public String getOriginPoi() {
        return originPoi;
    }

    public void setOriginPoi(String originPoi) {
        this.originPoi = originPoi;
    }

    public String getDestPoi() {
        return destPoi;
    }

    public void setDestPoi(String destPoi) {
        this.destPoi = destPoi;
    }

    public String getCompanyUuid() {
        return companyUuid;
    }

    public void setCompanyUuid(String companyUuid) {
        this.companyUuid = companyUuid;
    }

    public String getOperateUuid() {
        return operateUuid;
    }

    public void setOperateUuid(String operateUuid) {
        this.operateUuid = operateUuid;
    }

    public String getVehFleetUuid() {
        return vehFleetUuid;
    }

    public void setVehFleetUuid(String vehFleetUuid) {
        this.vehFleetUuid = vehFleetUuid;
    }

    /**
     * Label is free text; this class places no limit on its content.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
