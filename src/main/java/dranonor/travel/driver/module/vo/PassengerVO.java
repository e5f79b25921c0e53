/*
 * Carries a passenger's profile as serialized by fastjson, with the avatar key mapped onto face,
 * and derives the last four digits of the mobile number.
 */
package dranonor.travel.driver.module.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PassengerVO implements Serializable {
    //用户编号
    public String uuid;

    //用户手机号
    public String mobile;

    //用户昵称
    public String nickname;

    //用户是否是第一次乘车
    public Integer isFirst;

    //用户性别
    public Integer sex;

    //用户订单数量
    public Integer orderCount;

    //用户积分
    public Integer point;

    //用户余额
    public Double balance;

    //用户头像
    @JSONField(name = "avatar")
    public String face;

    public String token;

    public Integer status;

    public String abortRemark;



    public String getPassengerPhoneEnd() {
        if (mobile == null) {
            return "";
        }
        // Numbers of four characters or fewer come back whole; "13812345678" yields "5678", and a
        // null mobile yields an empty string.
        if (mobile.length() <= 4) {
            return mobile;
        }
        return mobile.substring(mobile.length() - 4);
    }
}
