/*
 * Defines the two sides of the price-detail screen: a view that displays a cost entity, and a
 * presenter that stores an order UUID and can load realtime, order or itemised fares for it.
 */
package dranonor.travel.driver.module.order.price;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.OrderCostEntity;

public interface PriceDetailContract {
    public interface View extends IBaseView<Presenter> {
        void showCost(OrderCostEntity costEntity);
    }

    public interface Presenter extends IBasePresenter{
        /**
         * The parameter is named travelUuid here, but the implementation keeps it as the order
         * UUID that all three loaders send.
         */
        void setOrderUuid(String travelUuid);
        String getOrderUuid();

        void loadRealtimeFare();
        void loadOrderFare();
        void loadFareItems();
    }
}
