/*
 * Records one location sample for an order. Extending LitePal's DataSupport lets each instance be
 * stored as a row in the local LitePal database, and toString renders every field as text.
 */
package dranonor.travel.driver.data.entity;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

 /**
  * 坐标点
  * */
public class UploadOrderEntity extends DataSupport {
    public long timeStamp;   //时间戳
    public LatLng currentPoint;//定位点
    public float angle;//角度
    public String orderUuid;//订单编号
    public String passengerUuid;//乘客编号
    public Double mileage;//里程
    /**
     * Boxed, so it stays null until set, unlike the primitive timeStamp, which reads as 0.
     */
    public Long uploadTime;
    public int orderStatus;//状态
    public double speed;//速度
    public int isNavigation;//是否处于导航状态

    @Override
    public String toString() {
        // Null fields print as "null", and the two String fields are wrapped in single quotes.
        return "UploadOrderEntity{" +
                "timeStamp=" + timeStamp +
                ", currentPoint=" + currentPoint +
                ", angle=" + angle +
                ", orderUuid='" + orderUuid + '\'' +
                ", passengerUuid='" + passengerUuid + '\'' +
                ", mileage=" + mileage +
                ", uploadTime=" + uploadTime +
                ", orderStatus=" + orderStatus +
                ", speed=" + speed +
                ", isNavigation=" + isNavigation +
                '}';
    }
}
