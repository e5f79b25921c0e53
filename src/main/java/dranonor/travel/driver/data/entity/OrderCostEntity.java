/*
 * Serializable cost summary whose totalFare is a boxed Double that may be null. The two-argument
 * constructor stores the given list reference as is, without copying it.
 */
package dranonor.travel.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单费用：总价与费用明细项。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderCostEntity implements Serializable {
    public List<OrderCostItemEntity> costItemBean;
    public Double totalFare;

    public OrderCostEntity() {
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItemBean, Double totalFare) {
        this.costItemBean = costItemBean;
        this.totalFare = totalFare;
    }
}
