/*
 * Check outcome: integer result, failure message and the related order detail.
 */
package dranonor.travel.driver.data.entity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderCheckEntity {
    public Integer result;
    public String failMsg;
    public OrderEntity orderDetail;
}
