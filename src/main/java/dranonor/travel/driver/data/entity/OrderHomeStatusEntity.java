/*
 * Order uuid with a boxed status and trip type, each null when not supplied.
 */
package dranonor.travel.driver.data.entity;

/**
 *
 {
 "orderUuid": "string",
 "status": 0,
 "typeTrip": 0
 }
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderHomeStatusEntity {
    public String orderUuid;
    public Integer status;
    public Integer typeTrip;
}
