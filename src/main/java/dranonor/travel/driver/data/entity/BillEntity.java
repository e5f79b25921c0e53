/*
 * Public-field bill summary. totalMoney is kept as text, and the item list is null until it is
 * assigned.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

/**
 * 账单：合计金额、订单数与明细
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class BillEntity {
    public String totalMoney;
    public int totalCount;
    public List<BillItemEntity> driverAccountBeanList;
}
