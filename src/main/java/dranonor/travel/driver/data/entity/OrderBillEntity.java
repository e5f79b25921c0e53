/*
 * Empty type with no members; instances carry no data.
 */
package dranonor.travel.driver.data.entity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderBillEntity {
}
