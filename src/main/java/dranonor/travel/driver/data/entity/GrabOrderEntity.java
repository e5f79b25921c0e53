package dranonor.travel.driver.data.entity;

public class GrabOrderEntity {
    /**
     * {
     "uuid": "string",
     "routeUuid": "string",
     "originBuscircle": "string",
     "destBuscircle": "string",
     "originCity": "string",
     "destCity": "string",
     "deparTime": 0,
     "typeTrip": 0,
     "typeTime": 0,
     "pasNum": 0,
     "resSeat": "string",
     "routeFare": 0,
     "seat": 0,
     "totalFare": "string",
     "subStatus": 0
     }
     */
    public String uuid;
    public String routeUuid;
    public String originBuscircle;
    public String destBuscircle;
    public String originCity;
    public String destCity;
    /**
     * deparTime is a primitive long, so it reads 0 when absent.
     */
    public long deparTime;
    public int typeTrip;
    public int typeTime;
    public int pasNum;
    public String resSeat;
    /**
     * routeFare is a double while totalFare is a String, matching the sample JSON types above;
     * parse totalFare before any arithmetic.
     */
    public double routeFare;
    public int seat;
    public String totalFare;
    public int subStatus;
}
