/*
 * Serializable public-field order bean. Each listed subStatus code begins with its mainStatus, so
 * 20300 falls under 20 and 90301 under 90. Most numeric fields are boxed and may be null. A few,
 * such as typeSelf, platformType, canHurryPay and freeWaitTime, are primitive and read 0 when
 * absent.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情（token/order/detail 及各状态变更接口的返回）。字段名即服务器 json 的键。
 *
 * mainStatus：10 待接单 20 进行中 30 待支付 40 已支付 90 取消/关闭。
 * subStatus：10100 可抢 20100 待出发 20200 去接乘客 20300 等待乘客 20400 行程中 20500 确认费用
 * 90301 关闭。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderEntity implements Serializable {
    public String uuid;
    // 业务线编号
    public String busiUuid;
    // 订单类型标签，如 "专车"
    public String label;
    public Integer mainStatus;
    // Integer division by 1000 recovers mainStatus for every code listed above. For example, 20400
    // / 1000 = 20 and 10100 / 1000 = 10.
    public Integer subStatus;
    // 1 实时 2 预约
    public Integer typeTime;
    // 1 自有订单
    public int typeSelf;
    // 非 0 为第三方平台订单
    public int platformType;
    // 出发（预约）时间
    public Long departTime;

    public String originAddress;
    public String originAddressDetail;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destAddressDetail;
    public Double destLat;
    public Double destLng;

    // 下单人手机号 / 实际乘车人手机号
    public String passMob;
    public String actualPassMob;
    // 1 使用虚拟号
    public int isVrPhoneNum;
    public PassengerEntity passenger;
    // 司机当前位置与已行驶里程
    public DriverPosition driver;

    // 0 可催款 1 不可催款 2 已催款
    public int canHurryPay;
    // 1 可点击到达上车点
    public Integer canPickUp;
    public String cancelReason;
    // 取消方：1 乘客 2 司机 3 客服 4 系统
    public Integer cancelType;

    public Long driverArrTime;
    public Long pasArrTime;
    public Double drvArrLat;
    public Double drvArrLng;

    public Double totalFare;
    public Double drvTotalFare;
    public Double tip;
    public String remark;
    public Double pumpinFare;
    public Double subsidyFare;
    // 2、3 现金收款
    public Integer isPumping;
    // 200 待支付
    public Integer payStatus;
    // 1 按里程计价 2 一口价
    public Integer fareType;

    // 免费等待时长（毫秒）
    public long freeWaitTime;
    // 2 可延时计费 3 已开始延时计费
    public int isLateBilling;
    // lateTime and realLateTime are boxed Longs and may be null. The primitive isLateBilling and
    // overTime flags instead read 0 when absent.
    public Long lateTime;
    public Long realLateTime;
    // 1 超时
    public int overTime;

    public List<OrderCostItemEntity> orderCostItemBean;
    // 订单被改派给其他司机时的提示
    public String distributeToOtherNotice;
    public FlightDetail orderFlightDetail;

    // Every field here is boxed, so a missing coordinate or mileage is null, not 0.
    public static class DriverPosition implements Serializable {
        public Double lng;
        public Double lat;
        public Double mileage;
    }

    /**
     * 接送机订单的航班信息
     */
    public static class FlightDetail implements Serializable {
        public String flightNoAbbr;
        public String flightState;
        public String flightDepAirport;
        public String flightHterminal;
        public String flightArrAirport;
        public String flightTerminal;
        public String flightDeptimePlanDate;
        public String flightArrtimePlanDate;
        /**
         * The initializer makes -1 the value whenever the field is never set, which leaves 0 free
         * to mean a real value.
         */
        public long flightMeetDelay = -1;
    }
}
