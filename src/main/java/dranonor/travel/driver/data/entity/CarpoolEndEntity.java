/*
 * Public-field route end: a route uuid plus destCity and destBuscircle text.
 */
package dranonor.travel.driver.data.entity;

/**
 * 拼车目的地（线路）
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CarpoolEndEntity {
    public String routeUuid;
    public String destCity;
    public String destBuscircle;
}
