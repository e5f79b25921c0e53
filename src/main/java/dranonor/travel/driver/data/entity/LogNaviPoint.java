/*
 * Same fields as LogLocationPoint but a separate type; missing numbers read as zero.
 */
package dranonor.travel.driver.data.entity;

/**
 * 导航定位点日志
 */
public class LogNaviPoint {
    public double lat;
    public double lng;
    public float speed;
    public float bearing;
    public float accuracy;
    public long time;
    public String orderUuid;
}
