/*
 * Public-field bill line. Any missing numeric field reads as zero and any missing text field as
 * null.
 */
package dranonor.travel.driver.data.entity;

/**
 * 账单明细项。money 为正是收入、为负是支出；typeTime 1 实时 2 预约；时间为毫秒。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class BillItemEntity {
    public double money;
    public String label;
    public String remark;
    public int type;
    public int typeTime;
    public long createTime;
}
