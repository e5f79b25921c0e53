/*
 * Two lists of order summaries, orderDoing and orderDone, each null until assigned.
 */
package dranonor.travel.driver.data.entity;

import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderListEntity {
    public List<OrderSummaryEntity> orderDoing;
    public List<OrderSummaryEntity> orderDone;
}
