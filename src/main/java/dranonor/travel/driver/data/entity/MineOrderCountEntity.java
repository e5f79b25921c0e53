/*
 * Order statistics mapped through fastjson, where each private String field is bound by its
 * JSONField annotation to a JSON key of the same name and exposed through a plain getter and
 * setter.
 */
package dranonor.travel.driver.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  订单统计数据
 */
@SuppressWarnings("unused")
public class MineOrderCountEntity {

    /**
     * Kept as text, so callers must parse the value before doing arithmetic on it.
     */
    @JSONField(name = "workDays")
    private String workDays;
    @JSONField(name = "finishOrders")
    private String finishOrders;
    @JSONField(name = "orderScore")
    private String orderScore;

    public String getWorkDays() {
        return workDays;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    public String getFinishOrders() {
        return finishOrders;
    }

    public void setFinishOrders(String finishOrders) {
        this.finishOrders = finishOrders;
    }

    public String getOrderScore() {
        return orderScore;
    }

    public void setOrderScore(String orderScore) {
        this.orderScore = orderScore;
    }
}
