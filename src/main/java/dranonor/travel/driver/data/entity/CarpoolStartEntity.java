/*
 * Two public strings for the carpool origin: originCity and originBuscircle.
 */
package dranonor.travel.driver.data.entity;

/**
 * 拼车出发地（城市 + 商圈）
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CarpoolStartEntity {
    public String originCity;
    public String originBuscircle;
}
