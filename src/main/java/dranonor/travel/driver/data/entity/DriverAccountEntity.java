package dranonor.travel.driver.data.entity;

/**
 *
 {
 "uuid": "string",
 "driverUuid": "string",
 "orderUuid": "string",
 "money": 0,
 "serialNumber": "string",
 "type": 0,
 "payType": 0,
 "status": 0,
 "mobile": "string",
 "remark": "string",
 "balance": 0
 }
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DriverAccountEntity {
    public String uuid;
    public String driverUuid;
    public String orderUuid;
    // money and balance are Doubles, so they carry binary floating-point rounding and are null
    // when absent.
    public Double money;
    public String serialNumber;
    public Integer type;
    public Integer payType;
    public Integer status;
    public String mobile;
    public String remark;
    public Double balance;
    // These three fields are not in the sample JSON above.
    public Long updateTime;
    public Long createTime;
    public String updater;
}
