/*
 * Pairs an order detail with an Integer type that stays null when absent.
 */
package dranonor.travel.driver.data.entity;

/**
 *
 {
 "orderDetailBean": {
 "uuid": "string"
 },
 "type": 0
 }
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class NewOrderEntity {
    public OrderEntity orderDetailBean;
    public Integer type;
}
