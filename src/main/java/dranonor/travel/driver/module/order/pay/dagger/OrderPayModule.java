/*
 * Holds the view passed in at construction and exposes it to the graph; a null view throws when
 * the component first requests it.
 */
package dranonor.travel.driver.module.order.pay.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.pay.OrderPayContract;

@dagger.Module
public class OrderPayModule {
    private OrderPayContract.View view;

    public OrderPayModule(OrderPayContract.View view) {
        this.view = view;
    }

    @Provides
    OrderPayContract.View provideView() {
        return view;
    }
}
