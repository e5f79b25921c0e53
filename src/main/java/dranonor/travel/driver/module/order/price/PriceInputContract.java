/*
 * Sets out the calls between the price-entry screen and its presenter. The presenter loads,
 * submits and continues the order, and the view receives the cost detail, the order states and the
 * navigation results.
 */
package dranonor.travel.driver.module.order.price;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.vo.PassengerVO;

public interface PriceInputContract {

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void loadFareItems();

        /**
         * PriceInputPresenter sends toll, fee and start to the server as highwayFare, bridgeFare
         * and parkingFare, in that order.
         */
        void submitPrice(String price, int toll, int fee, int start);

        void loadOrderDetail();

        void continueToServer();
    }

    interface View extends IBaseView<Presenter> {
        void showCostDetail(OrderCostEntity cost);

        void showAddress(OrderVO order);

        /**
         * Receives the fare that was submitted, not the displayed total.
         */
        void onOrderCompleted(OrderVO order, double totalFee);

        void showPassenger(PassengerVO passenger, OrderVO order);

        void resetSlide();

        void onOrderLoaded(OrderVO order);

        void onOrderPriced(OrderVO order);
    }
}
