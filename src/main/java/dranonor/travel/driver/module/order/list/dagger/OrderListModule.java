/*
 * Supplies the order list view, which is the object the module was constructed with, so that the
 * presenter can be built with it.
 */
package dranonor.travel.driver.module.order.list.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.list.OrderListContract;

@dagger.Module
public class OrderListModule {
    private OrderListContract.View view;

    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @Provides
    OrderListContract.View provideView() {
        return view;
    }
}
