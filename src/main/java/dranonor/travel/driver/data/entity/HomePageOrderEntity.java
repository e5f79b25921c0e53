package dranonor.travel.driver.data.entity;

/**
 * deparTime ;  数字 出行时间
 * destAddress ;  string 目的地名称
 * originAddress ;  string 起点名称
 * subStatus ;  数字 订单状态  分页 查询状态  0:待接单 || 1：已接单 || 2：已完成
 * totalFare ;  数字 费用
 * typeTime ;  数字 使用时间类型  0, 白天 1, 晚上
 * typeTrip ;  数字 出行类型 1, 拼车 2, 包车
 * uuid ;  string 订单uuid
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class HomePageOrderEntity {
    public String uuid;
    public Long deparTime;
    public Integer typeTrip;
    public Integer typeTime;
    // actualPasNum is a String and is not listed in the doc above; parse it before counting.
    public String actualPasNum;
    public Integer subStatus;
    public String originAddress;
    public String destAddress;
    // totalFare is a boxed Double; unboxing a null one throws.
    public Double totalFare;
}
