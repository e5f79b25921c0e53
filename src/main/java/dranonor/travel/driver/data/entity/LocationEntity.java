/*
 * Serializable location snapshot with coordinates, time, heading, speed, accuracy and address
 * parts; adcode starts as "0" rather than null.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

/**
 * 定位信息
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class LocationEntity implements Serializable {

    // adcode
    public String adcode = "0";
    // 经度
    public double lng;
    // 纬度
    public double lat;
    // time
    public long timeStmap;
    //方向角
    public float angle;
    // 速度
    public float speed;
    // 地址
    public String address;
    //开放区域id
    public String buscircleUuid;
    //城市编码
    public String city;
    //详细地址信息
    public String addressDetail;
    //地址title
    public String addressTitle;
    // 精度
    public float accuracy;

    // Lists adcode, coordinates, time, angle, speed, address and accuracy only; buscircleUuid,
    // city, addressDetail and addressTitle are left out, and a null address prints as 'null'.
    @Override
    public String toString() {
        return "LocationEntity{" +
                "adcode='" + adcode + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                ", timeStmap=" + timeStmap +
                ", angle=" + angle +
                ", speed=" + speed +
                ", address='" + address + '\'' +
                ", accuracy=" + accuracy +
                '}';
    }
}
