/*
 * Holds the view given to its constructor and returns that same instance from provideView(), so
 * the graph's view is whatever the caller supplied.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.price.PriceCheckContract;

@dagger.Module
public class PriceCheckModule {

    private PriceCheckContract.View view;

    public PriceCheckModule(PriceCheckContract.View view) {
        this.view = view;
    }

    @Provides
    PriceCheckContract.View provideView() {
        return view;
    }

}
