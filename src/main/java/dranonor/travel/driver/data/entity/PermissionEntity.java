/*
 * Empty type with no fields or methods, so instances hold no data.
 */
package dranonor.travel.driver.data.entity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PermissionEntity {

}
