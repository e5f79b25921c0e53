package dranonor.travel.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 "appid"          应用ID
 "createTime"     创建时间
 "dateType"       按周进行的线路：1 按日期进行的线路：2
 "dayPrice"       白天价格
 "dearptime"      预设出发时间(按日进行的线路)
 "nightPrice"     夜间价格
 "nightTime"      夜间时段
 "destBuscircle"  终点区域名
 "destCity"       终点城市名
 "status"         线路状态 1 开通 2 关闭
 "updateTime"     最近更新时间
 "updater"        更新人
 "uuid"           线路id
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RouteEntity extends DataSupport {
    public String uuid;
    public String appid;
    public long createTime;
    public int dateType;
    public double dayPrice;
    // dearptime keeps the spelling the doc above uses, which also names its column.
    public long dearptime;
    public String destBuscircle;
    public String destBuscircleUuid;
    public String destCity;
    public String destCityId;
    public String destCityUuid;
    public int destPositionType;
    public double nightPrice;
    public String nightTime;
    public String originBuscircle;
    public String originBuscircleUuid;
    public String originCity;
    public String originCityId;
    public String originCityUuid;
    public int originPositionType;
    public int status;
    // updateTime is a String while createTime is a long, so the two cannot be compared directly.
    public String updateTime;
    public String updater;
}
