/*
 * Serves both as the screen model of an order and as an entry of the order listening queue.
 * createFrom copies an OrderEntity by a fastjson round trip, and the queue constructors set only
 * the queue fields. The getters turn nullable fields into defaults, coordinates, phone text and
 * status checks. Getters marked serialize = false are left out when fastjson writes the object.
 */
package dranonor.travel.driver.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dranonor.travel.driver.data.entity.OrderCostItemEntity;
import dranonor.travel.driver.data.entity.OrderEntity;

/**
 * 订单的界面模型。createFrom 按 json 键从 OrderEntity 复制；另外也用作听单队列的条目
 * （uuid、addTime、派单标记、轮次与推送消息 id）。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderVO implements Serializable {

    // ---- 听单队列条目 ----
    public String uuid;
    // 入队时间（毫秒）
    public long addTime;
    // 系统派单
    public Boolean isDistribute;
    // 改派单
    public Boolean isRedistribute;
    public Integer loops;
    public Integer loopCnt;
    public String messageId;
    // 播报文本
    public String report;

    // ---- 订单详情 ----
    public String busiUuid;
    public String label;
    // OrderDetailPresenter fetches fares only for 30 and 40, or for 90 with a positive
    // drvTotalFare.
    public Integer mainStatus;
    // The checks below read this value. 20100 alone means not yet set off, 20200 through 20500
    // means ongoing, and 20100, 20200 and 20300 allow cancelling.
    public Integer subStatus;
    public Integer typeTime;
    public int typeSelf;
    public int platformType;
    public Long departTime;

    public String originAddress;
    public String originAddressDetail;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destAddressDetail;
    public Double destLat;
    public Double destLng;

    public String passMob;
    public String actualPassMob;
    public int isVrPhoneNum;
    // The last fallback for the phone number and the source of getPassengerUuid; it may be null.
    public PassengerVO passenger;
    public DriverVO driver;

    // OrderDetailPresenter sets this to 2 after a successful payment reminder and redraws the
    // order.
    public int canHurryPay;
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
    public Integer isPumping;
    public Integer payStatus;
    // 1 按里程计价 2 一口价
    public Integer fareType;

    public long freeWaitTime;
    public int isLateBilling;
    public Long lateTime;
    public Long realLateTime;
    public int overTime;

    public List<OrderCostItemEntity> orderCostItemBean;
    public String distributeToOtherNotice;
    // Stays null when the parsed entity has no flight data.
    public OrderFlightDetailVO orderFlightDetail;

    // ---- 本地状态 ----
    // 司机改价后的临时价格
    public Double tempPrice;
    // Starts false in each new object and changes only through setIgnoreCenterMileage.
    private boolean ignoreCenterMileage;

    // fastjson uses this no-argument constructor in createFrom.
    public OrderVO() {
    }

    public OrderVO(String uuid, long addTime, boolean isDistribute, boolean isRedistribute,
                   Integer loops, Integer loopCnt) {
        // Delegates with a null messageId, for queue entries that come without a push message id.
        this(uuid, addTime, isDistribute, isRedistribute, loops, loopCnt, null);
    }

    public OrderVO(String uuid, long addTime, boolean isDistribute, boolean isRedistribute,
                   Integer loops, Integer loopCnt, String messageId) {
        this.uuid = uuid;
        this.addTime = addTime;
        // The boolean arguments are boxed here, so queue entries always have non-null flags, while
        // parsed orders may leave them null.
        this.isDistribute = isDistribute;
        this.isRedistribute = isRedistribute;
        this.loops = loops;
        this.loopCnt = loopCnt;
        this.messageId = messageId;
    }

    /**
     * null 得到 null。
     */
    public static OrderVO createFrom(OrderEntity entity) {
        if (entity == null) {
            return null;
        }
        // Only keys whose names match a field or setter here are copied; anything else in the
        // entity is dropped.
        return JSON.parseObject(JSON.toJSONString(entity), OrderVO.class);
    }

    @JSONField(serialize = false)
    public boolean getDistribute() {
        // null counts as false; getRedistribute does the same.
        return isDistribute != null && isDistribute;
    }

    public void setDistribute(Boolean distribute) {
        this.isDistribute = distribute;
    }

    @JSONField(serialize = false)
    public boolean getRedistribute() {
        return isRedistribute != null && isRedistribute;
    }

    public void setRedistribute(Boolean redistribute) {
        this.isRedistribute = redistribute;
    }

    @JSONField(serialize = false)
    public Integer getLoops() {
        return loops;
    }

    public void setLoops(Integer loops) {
        this.loops = loops;
    }

    @JSONField(serialize = false)
    public Integer getLoopCnt() {
        return loopCnt;
    }

    public void setLoopCnt(Integer loopCnt) {
        this.loopCnt = loopCnt;
    }

    @JSONField(serialize = false)
    public String getBusiUuid() {
        return busiUuid;
    }

    @JSONField(serialize = false)
    public String getLabel() {
        return label == null ? "" : label;
    }

    @JSONField(serialize = false)
    public long getDepartTime() {
        return departTime == null ? 0 : departTime;
    }

    @JSONField(serialize = false)
    public String getStrDepartTime() {
        if (departTime == null) {
            return "";
        }
        // Formats month and day with 月 and 日 followed by a 24-hour time, using the device's
        // default time zone.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(departTime));
    }

    @JSONField(serialize = false)
    public String getOriginAddress() {
        return originAddress == null ? "" : originAddress;
    }

    @JSONField(serialize = false)
    public String getOriginAddressDetail() {
        return originAddressDetail == null ? "" : originAddressDetail;
    }

    @JSONField(serialize = false)
    public String getDestAddress() {
        return destAddress == null ? "" : destAddress;
    }

    @JSONField(serialize = false)
    public String getDestAddressDetail() {
        return destAddressDetail == null ? "" : destAddressDetail;
    }

    /**
     * 上车点坐标，无坐标时为 null。
     */
    @JSONField(serialize = false)
    public LatLng getOriginLatLng() {
        if (originLat == null || originLng == null) {
            return null;
        }
        return new LatLng(originLat, originLng);
    }

    /**
     * 目的地坐标，无坐标时为 null。
     */
    @JSONField(serialize = false)
    public LatLng getDestLatLng() {
        if (destLat == null || destLng == null) {
            return null;
        }
        return new LatLng(destLat, destLng);
    }

    /**
     * 实际乘车人手机号优先，否则为下单人手机号。
     */
    @JSONField(serialize = false)
    public String getPassengerPhone() {
        // TextUtils.isEmpty treats null and "" alike, so an empty actualPassMob falls through to
        // passMob and then to passenger.mobile. When all are missing, the result is "", not null.
        if (!TextUtils.isEmpty(actualPassMob)) {
            return actualPassMob;
        }
        if (!TextUtils.isEmpty(passMob)) {
            return passMob;
        }
        return passenger == null || passenger.mobile == null ? "" : passenger.mobile;
    }

    /**
     * 乘客手机尾号（后四位），无号码时为 ""。
     */
    @JSONField(serialize = false)
    public String getPassengerPhoneEnd() {
        String phone = getPassengerPhone();
        // Relies on getPassengerPhone never returning null. "12345678" gives "5678", while a
        // number of four or fewer characters, such as "123", is returned whole.
        return phone.length() <= 4 ? phone : phone.substring(phone.length() - 4);
    }

    @JSONField(serialize = false)
    public String getPassengerUuid() {
        return passenger == null ? null : passenger.uuid;
    }

    /**
     * 调度费文本，如 5 -> "5.00"。
     */
    @JSONField(serialize = false)
    public String getStrTip() {
        // A null tip formats as "0.00".
        return new DecimalFormat("0.00").format(tip == null ? 0 : tip);
    }

    /**
     * 取消方名称，未知时为 null。
     */
    @JSONField(serialize = false)
    public String getCancelObject() {
        if (cancelType == null) {
            return null;
        }
        switch (cancelType) {
            case 1:
                return "乘客";
            case 2:
                return "司机";
            case 3:
                return "客服";
            case 4:
                return "系统";
            default:
                return null;
        }
    }

    @JSONField(serialize = false)
    public String getDistributeToOtherNotice() {
        // An empty or missing server notice falls back to the fixed reassignment message.
        return TextUtils.isEmpty(distributeToOtherNotice) ? "该订单已改派给其他司机" : distributeToOtherNotice;
    }

    @JSONField(serialize = false)
    public OrderFlightDetailVO getOrderFlightDetail() {
        return orderFlightDetail;
    }

    /**
     * 一口价（fareType 2）之外都按里程实时计价。
     */
    @JSONField(serialize = false)
    public boolean isNeedCalculate() {
        // A missing fareType counts as metered, so only an explicit 2 turns live calculation off.
        return fareType == null || fareType != 2;
    }

    /**
     * 等待乘客时可开始延时计费。
     */
    public boolean showLateBtn() {
        // Only the value 2 shows the button; 0 and every other value hide it.
        return isLateBilling == 2;
    }

    /**
     * 乘客上车前（待出发、去接乘客、等待乘客）可以取消。
     */
    public boolean showCancelBtn() {
        // A null subStatus, as before any detail loads, means no cancel.
        return subStatus != null && (subStatus == 20100 || subStatus == 20200 || subStatus == 20300);
    }

    /**
     * 已接单、尚未出发。
     */
    @JSONField(serialize = false)
    public boolean isOrderWaitBegin() {
        // Only exactly 20100 matches, and that lies below the ongoing range, so this and
        // isOrderOngoing are never both true.
        return subStatus != null && subStatus == 20100;
    }

    /**
     * 已出发接乘客，到确认费用为止。
     */
    @JSONField(serialize = false)
    public boolean isOrderOngoing() {
        // The range is inclusive: 20200 and 20500 both count, while 20100 and 20600 do not.
        return subStatus != null && subStatus >= 20200 && subStatus <= 20500;
    }

    @JSONField(serialize = false)
    public boolean isIgnoreCenterMileage() {
        return ignoreCenterMileage;
    }

    public void setIgnoreCenterMileage(boolean ignoreCenterMileage) {
        this.ignoreCenterMileage = ignoreCenterMileage;
    }

    public void setTempPrice(Double tempPrice) {
        this.tempPrice = tempPrice;
    }
}
