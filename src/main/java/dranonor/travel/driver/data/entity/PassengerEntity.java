package dranonor.travel.driver.data.entity;

/**
 *
 {
 "uuid": "string",
 "token": "string",
 "nickname": "string",
 "mobile": "string",
 "avatar": "string",
 "sex": 0,
 "balance": 0,
 "isFirst": 0,
 "orderCount": 0,
 "status": 0,
 "point": 0,
 "abortRemark": "string"
 }
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PassengerEntity {
    public String uuid;
    public String token;
    public String nickname;
    public String mobile;
    public String avatar;
    public Integer sex;
    // balance is a Double and null when absent; unboxing it then throws.
    public Double balance;
    public Integer isFirst;
    public Integer orderCount;
    // status, point, sex, isFirst and orderCount are boxed, so a missing value is null, not 0.
    public Integer status;
    public Integer point;
    public String abortRemark;
}
