/*
 * Pairs the order list view and its presenter: the presenter loads orders of a type, either from
 * the start or from a given page. The view shows a first batch, appends more, shows one order,
 * stops refreshing or shows an empty state.
 */
package dranonor.travel.driver.module.order.list;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.OrderSummaryVO;
import dranonor.travel.driver.module.vo.OrderVO;

public interface OrderListContract {
    interface View extends IBaseView<Presenter> {
        void showOrders(List<OrderSummaryVO> orderSummaries);
        void showOrder(OrderVO orderVO);
        void showMoreOrders(List<OrderSummaryVO> nextOrders);
        void stopRefresh();
        void showEmptyView();
    }

    interface Presenter extends IBasePresenter {
        void loadOrdersByType(String type);

        void loadOrders(int page, String type);
    }
}
