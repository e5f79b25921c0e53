/*
 * Keeps the view passed to its constructor and returns that same instance from provideView(), so
 * the graph's view is whatever the caller supplied.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.price.PriceDetailContract;

@dagger.Module
public class PriceDetailModule {

    private PriceDetailContract.View view;

    public PriceDetailModule(PriceDetailContract.View view) {
        this.view = view;
    }

    @Provides
    PriceDetailContract.View provideView() {
        return view;
    }

}
