/*
 * Loads pages of order summaries and single order details from the order repository and pushes the
 * results to the view. refresh requests page one and loadMore requests the page after the last one
 * that loaded, both with the stored filter type. When a page request finishes, the view is told to
 * stop its refresh or load-more indicator, depending on the page. Subscriptions go into the base
 * class's subscriptions collection, and errors go to a shared network-error handler along with the
 * user repository.
 */
package dranonor.travel.driver.module.order.list;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.OrderSummaryVO;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.utils.RxUtil;

/**
 * ➳ OrderListPresenter - 订单列表
 */

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {

    OrderListContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;

    /**
     * Advanced only when a page actually arrives, so after a failed loadMore the next loadMore
     * asks for the same page again.
     */
    int currentPage = 1;

    private String filterType;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void setFilterType(String type) {
        this.filterType = type;
    }

    public String getFilterType() {
        return this.filterType;
    }

    @Override public void start2() {
        super.start2();
        refresh();
    }

    public void refresh() { loadOrders(1, filterType); }
    public void loadMore() { loadOrders(currentPage + 1, filterType); }

    @Override
    public void loadOrders(int pageIndex, String filterType) {
        // Each raw order in the response is converted to a summary, and the summaries are gathered
        // back into one list. doAfterTerminate runs after both success and error, so the
        // indicators stop either way.
        subscriptions.add(orderRepository.reqOrderList(pageIndex, filterType)
                .flatMapIterable(list-> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(()-> finishLoading(pageIndex))
                .subscribe(list-> applyOrders(pageIndex, list),
                        error-> onLoadError(error))
        );
    }

    private void finishLoading(int pageIndex) {
        // Page 1, as from refresh, ends the pull-to-refresh spinner; page 3, as from loadMore,
        // ends the load-more indicator instead.
        if (pageIndex <= 1) {
            view.stopRefresh();
        } else {
            view.showEmptyView();
        }
    }

    private void applyOrders(int pageIndex, List<OrderSummaryVO> orders) {
        // With currentPage at 2, loading page 3 sets it to 3, so the next loadMore asks for page
        // 4. A refresh sets it back to 1, so the next loadMore asks for page 2.
        currentPage = pageIndex;
        if (currentPage <= 1) {
            view.showOrders(orders);
        } else {
            view.showMoreOrders(orders);
        }
    }

    private void onLoadError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadOrdersByType(String orderUuid) {
        // Requests the detail of one order by uuid with the flag set to true. A loading view shows
        // while the request is subscribed and is hidden after success or error.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()-> showLoading())
                .doAfterTerminate(()-> hideLoading())
                .subscribe(vo-> showOrderDetail(vo),
                        error-> onDetailError(error)));
    }

    private void showLoading() { view.showLoadingViewWithDelay(true); }
    private void hideLoading() { view.hideLoadingView(); }
    private void showOrderDetail(OrderVO vo) { view.showOrder(vo); }
    private void onDetailError(Throwable error) {
        showNetworkError2(error, R.string.network_error, view, userRepository);
    }
}
