/*
 * Loads fare data for one order and passes it to the view. setOrderUuid has to be called first,
 * because each of the three load methods sends the stored UUID to the order repository. Each
 * request runs with the shared RxUtil schedulers, and its subscription is added to the inherited
 * subscriptions set. Every success path calls view.showCost, so whichever response arrives last
 * decides what is shown. Every failure goes through showNetworkError2 with the generic
 * network-error string, the view and the user repository.
 */
package dranonor.travel.driver.module.order.price;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {
    PriceDetailContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    String orderUuid;

    @Inject
    public PriceDetailPresenter(PriceDetailContract.View view, OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void loadRealtimeFare() {
        // With orderUuid still null, the request is made with null. Nothing here checks for that.
        subscriptions.add(orderRepository.getRealtimeFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onRealtimeFareLoaded,this::onRealtimeFareError));
    }

    private void onRealtimeFareLoaded(OrderCostEntity costEntity){
        view.showCost(costEntity);
    }

    private void onRealtimeFareError(Throwable e){
        showNetworkError2(e,R.string.network_error,view,userRepository);
    }

    @Override
    public void loadOrderFare() {
        // This reads the UUID through the getter, which returns the same field the other two
        // loaders use directly.
        subscriptions.add(orderRepository.orderFare(getOrderUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onOrderFareLoaded,this::onOrderFareError));
    }

    private void onOrderFareLoaded(OrderCostEntity costEntity){
        view.showCost(costEntity);
    }

    private void onOrderFareError(Throwable e){
        showNetworkError2(e,R.string.network_error,view,userRepository);
    }

    @Override
    public void loadFareItems() {
        // The activity calls this from onCreate. Its result replaces the price and items that were
        // shown first from the intent.
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::onFareItemsLoaded,this::onFareItemsError));
    }

    private void onFareItemsLoaded(OrderCostEntity costEntity){
        view.showCost(costEntity);
    }

    private void onFareItemsError(Throwable e){
        showNetworkError2(e,R.string.network_error,view,userRepository);
    }
}
