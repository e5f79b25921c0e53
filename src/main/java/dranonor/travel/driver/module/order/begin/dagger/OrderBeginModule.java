/*
 * Holds the view given at construction and supplies it as the OrderBeginContract.View binding for
 * the order-begin component.
 */
package dranonor.travel.driver.module.order.begin.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.order.begin.OrderBeginContract;

@Module
public class OrderBeginModule {

    private OrderBeginContract.View view;

    public OrderBeginModule(OrderBeginContract.View view) {
        this.view = view;
    }

    @Provides
    public OrderBeginContract.View provideView() {
        return view;
    }
}
