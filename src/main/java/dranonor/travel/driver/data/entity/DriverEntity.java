/*
 * Serializable public-field bean for the driver, holding identity, token, profile flags, vehicle
 * data, wallet values and IM credentials. Primitive ints such as isFirst and vehicleStatus read 0
 * when absent, whereas boxed fields such as depend stay null.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;

/**
 * 司机信息（登录返回与 token/user/info/detail）。字段名即服务器 json 的键。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class DriverEntity implements Serializable {
    public String uuid;
    public String token;
    public String name;
    public String mobile;
    // 头像：登录返回 face，个人信息返回 avatar
    public String face;
    public String avatar;
    // 是否首次登录（LoginStatus.IS_FIRST 时进入资料填写）
    public int isFirst;
    // 是否挂靠司机
    public Integer depend;
    // 2：代班司机
    public Integer substitute;
    // 计程方式
    public Integer mileType;
    // 当日剩余可拒单次数
    public int remainingRejections;
    // 入职天数
    public Integer entryDays;

    // 车辆
    public String vehicleUuid;
    public String vehicleNo;
    public String plateNum;
    public String vehicleModel;
    public String brandName;
    public String shortName;
    public String carColor;
    // 车辆状态（待保养等角标）
    public int vehicleStatus;

    // 钱包
    public Double balance;
    // balance and canCashAmount are boxed Doubles. A missing amount is null rather than 0.0 and
    // must be checked before arithmetic.
    public Double canCashAmount;
    public String bankcard;

    // 腾讯 IM
    public String txIdentifier;
    public String txUserSig;
    public String txSupport;
}
