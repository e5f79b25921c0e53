/*
 * Holds one payment-method string as a plain mutable bean; the value comes from the one-argument
 * constructor, or from the setter after the empty one.
 */
package dranonor.travel.driver.data.entity;

/**
 * 支付方式（代付）
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PayTypeEntity {
    private String payType;

    public PayTypeEntity() {
    }

    public PayTypeEntity(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
