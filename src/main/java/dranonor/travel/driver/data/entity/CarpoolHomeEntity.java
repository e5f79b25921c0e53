/*
 * Wraps the carpool home payload; currentOrder is null when the payload holds none.
 */
package dranonor.travel.driver.data.entity;

/**
 * 拼车首页：当前行程
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CarpoolHomeEntity {
    public CarpoolOrderEntity currentOrder;
}
