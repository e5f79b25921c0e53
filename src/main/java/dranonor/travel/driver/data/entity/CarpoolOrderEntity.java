/*
 * Public-field carpool trip whose numeric fields are all boxed. Each one may be null and must be
 * checked before unboxing.
 */
package dranonor.travel.driver.data.entity;

/**
 * 拼车订单（司机行程）
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CarpoolOrderEntity {
    public String uuid;
    public String routeUuid;
    public Long deparTime;
    public Integer seat;
    public Integer resSeat;
    public Double fare;
    public Integer status;
}
