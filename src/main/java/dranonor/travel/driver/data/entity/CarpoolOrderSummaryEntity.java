/*
 * Public-field summary row in which deparTime and status are boxed and may be null.
 */
package dranonor.travel.driver.data.entity;

/**
 * 拼车订单列表项
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CarpoolOrderSummaryEntity {
    public String uuid;
    public String originCity;
    public String destCity;
    public Long deparTime;
    public Integer status;
}
