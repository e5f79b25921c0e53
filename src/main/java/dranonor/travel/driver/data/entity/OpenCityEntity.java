package dranonor.travel.driver.data.entity;

/**
 {
 "adcode": "string",
 "cityName": "string",
 "jianpin": "string",
 "isCurrent": true,
 "size": 0
 }
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OpenCityEntity {
    // state is not in the sample JSON above and defaults to 0.
    public boolean isCurrent;
    public long size;
    public String cityName;
    public String jianpin;
    public String adcode;
    public int state;
}
