package dranonor.travel.driver.data.entity;

/**
 *  payStatus	[数字]	支付状态 0：未支付，1：支付成功
 typeTrip	[数字]	行程类型 1、拼车 2、包车
 label	[字符串]	标签 enum::成人,儿童
 uuid	[字符串]	编号
 typeTime	[数字]	时间类型(0:白天,1:晚上)
 deparTime	[数字]	预约时间
 destAddress	[字符串]	目的地
 totalFare	[数字]	总价
 actualPasNum	[数字]	实际人数
 mainStatus	[数字]	订单操作状态 101：立即出发 102：开始计费 103：开始导航 104：去接乘客 105：联系乘客 106：前往中转点 107：立即接单 800：司机结单,订单完结
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderSummaryEntity {
    public String uuid;
    public String originAddress;
    public String destAddress;
    public String label;
    // subStatus is not described in the doc above; the listed operation codes belong to
    // mainStatus.
    public Integer subStatus;
    public Double drvTotalFare;      // 司机实收金额
    // totalFare is a Float while drvTotalFare is a Double; mixing them widens to double and can
    // show float rounding.
    public Float totalFare;
    public Integer actualPasNum;//实际乘客人数
    public String actualPassMob;//实际乘客手机号
    public Integer typeTrip;
    public Integer typeTime;//出发时间类型
    public Long deparTime;//出发时间
    public Integer payStatus;
    public Integer mainStatus;
}
