/*
 * Bean for one offline collection: the amount kept as text, a boxed finish time that may be null,
 * and primitive payChannel and payStatus. Because payStatus is a primitive int, a missing value
 * reads 0 and cannot be told apart from the unpaid code. A missing payChannel likewise reads 0,
 * which matches neither 1 nor 2.
 */
package dranonor.travel.driver.data.entity;

/**
 * 线下收款记录（payChannel 1 微信 2 支付宝；payStatus 0 未支付）
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OfflinePayRecord {
    private String orderAmount;
    private Long finishTime;
    private int payChannel;
    private int payStatus;

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
