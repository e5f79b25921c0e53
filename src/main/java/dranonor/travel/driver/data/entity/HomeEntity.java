package dranonor.travel.driver.data.entity;

/**
 *
 "countComplete": 0,
 "countConfirm": 0,
 "driverDispatchLog": {
 "uuid": "string",
 "endAddress": "string",
 "endLng": 0,
 "endLat": 0,
 "endRange": 0,
 "actualTrip": 0
 },
 "income": 0,
 "onWorkTime": 0,
 "orderDetailBean": {
 "uuid": "string"
 },
 "systemTime": 0
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class HomeEntity {
    public Integer countComplete;
    // countConfirm is a primitive int, unlike countComplete, so it reads 0 rather than null when
    // missing.
    public int countConfirm;
    public DispatchEntity driverDispatchLog;
    public Double income;
    public Long onWorkTime;
    public OrderEntity orderDetailBean;
    public Long systemTime;
}
