/*
 * Pairs the cost-detail screen with its presenter: the presenter takes the order id before loading
 * and delivers the result to the view's showCost.
 */
package dranonor.travel.driver.module.order.cost;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.OrderCostEntity;

public interface OrderCostDetailContract {

    interface View extends IBaseView<Presenter> {
        void showCost(OrderCostEntity costEntity);
    }

    interface Presenter extends IBasePresenter {
        void loadCostDetail();
        void setOrderUuid(String orderUuid);
    }
}
