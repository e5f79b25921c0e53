/*
 * Holds the view handed to the constructor and returns that same instance whenever the view
 * binding is requested; a null view is stored here but rejected by the factory that calls
 * provideOrderCostDetailView.
 */
package dranonor.travel.driver.module.order.cost.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.cost.OrderCostDetailContract;

@dagger.Module
public class OrderCostDetailModule {
    private OrderCostDetailContract.View mView;

    public OrderCostDetailModule(OrderCostDetailContract.View view) {
        mView = view;
    }

    @Provides
    public OrderCostDetailContract.View provideOrderCostDetailView() {
        return mView;
    }
}
