/*
 * Public-field pair of cancellation texts, both null until filled.
 */
package dranonor.travel.driver.data.entity;

/**
 * 订单取消说明
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CancelDesEntity {
    public String description;
    public String details;
}
