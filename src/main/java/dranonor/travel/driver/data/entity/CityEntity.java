/*
 * City name paired with its adcode, both plain public strings.
 */
package dranonor.travel.driver.data.entity;

/**
 * 拼车出发城市
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CityEntity {
    public String city;
    public String adcode;
}
