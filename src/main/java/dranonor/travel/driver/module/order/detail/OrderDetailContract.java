/*
 * Defines the two sides of the order detail screen. The presenter loads the order and its position
 * track, starts and stops polling, answers getters for the current order, uuid, number, passenger,
 * city and cost, decides on cancellation and sends hurry-pay requests. The view receives the
 * order, track, balance, price and events, and shows or hides loading. OrderDetailActivity
 * implements View and forwards most of these calls to a fragment.
 */
package dranonor.travel.driver.module.order.detail;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.module.vo.PassengerVO;
import dranonor.travel.driver.module.vo.RespGetPositionVO;

public interface OrderDetailContract {
    interface Presenter extends IBasePresenter {
        /**
         * 加载订单数据
         */
        void loadOrder(String orderUuid);

        /**
         * 设置订单数据
         */
        void setOrder(OrderVO order);

        void performAction(int barButton);

        OrderVO getOrder();

        String getCityName();

        PassengerVO getPassenger();

        void setRefreshRequired(boolean refreshRequired);

        void loadPositions(String orderUuid);

        void startPolling();

        void stopPolling();

        String getOrderUuid();

        String getOrderNo();

        void hurryPay();

        OrderCostEntity getCostEntity();

        boolean canCancel();

        /**
         * requestCode is boxed, so it may be null.
         */
        void handleError(Throwable e, Integer requestCode);
    }

    interface View extends IBaseView<OrderDetailContract.Presenter> {
        /**
         * 展示导航信息
         */
        void showPositionList(List<RespGetPositionVO> positionVOList);

        void showOrderInfo(OrderVO orderVO);

        void showBalance(double balance);

        void showPrice(String str,double price);

        void showOrderEvent(String event, OrderVO order);

        void showLoading();

        void hideLoading();
    }
}
