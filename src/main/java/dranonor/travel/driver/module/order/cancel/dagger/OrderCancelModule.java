/*
 * Holds the cancel screen's view, passed in by whoever builds the component, and supplies it to
 * the graph through provideView().
 */
package dranonor.travel.driver.module.order.cancel.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.order.cancel.OrderCancelContract;

@Module
public class OrderCancelModule {
    private OrderCancelContract.View view;

    public OrderCancelModule(OrderCancelContract.View view) {
        this.view = view;
    }

    @Provides OrderCancelContract.View provideView() {
        return view;
    }
}
