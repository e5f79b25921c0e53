/*
 * Loads an order's fare items for the cost screen. setOrderUuid stores the id, and loadCostDetail
 * then requests the fare items from the order repository on RxUtil's schedulers. The result goes
 * to the view's showCost, while failures go to the base class's network-error handler along with
 * the user repository. Each request is added to the inherited subscriptions collection.
 */
package dranonor.travel.driver.module.order.cost;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class OrderCostDetailPresenter extends BasePresenter implements OrderCostDetailContract.Presenter {

    private final OrderCostDetailContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    private String orderUuid;

    @Inject
    public OrderCostDetailPresenter(OrderCostDetailContract.View view, OrderRepository orderRepository,
                                    UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        // Must be called before loadCostDetail, which reads this field when the request is built.
        this.orderUuid = orderUuid;
    }

    @Override
    public void loadCostDetail() {
        //订单内费用明细
        subscriptions.add(orderRepository
            .reqFareItems(orderUuid)
            .compose(RxUtil.applySchedulers())
            .subscribe(this::showCostDetail, this::handleError));
    }

    private void showCostDetail(OrderCostEntity cost) {
        view.showCost(cost);
    }

    private void handleError(Throwable e) {
        // Failures go through the base class with the network_error message, the view and the user
        // repository; nothing reaches showCost.
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
