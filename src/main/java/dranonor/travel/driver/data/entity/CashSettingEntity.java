/*
 * Bean for withdrawal settings, read through getters and setters. The balance comes as
 * preformatted text rather than a number. withdrawClickable is a primitive boolean, so it reads
 * false whenever it is never set.
 */
package dranonor.travel.driver.data.entity;

/**
 * 提现设置：余额文本、能否提现、说明
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CashSettingEntity {
    private String strBalance;
    private boolean withdrawClickable;
    private String remark;

    public String getStrBalance() {
        return strBalance;
    }

    public void setStrBalance(String strBalance) {
        this.strBalance = strBalance;
    }

    public boolean isWithdrawClickable() {
        return withdrawClickable;
    }

    public void setWithdrawClickable(boolean withdrawClickable) {
        this.withdrawClickable = withdrawClickable;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
