/*
 * Stores the view handed to its constructor and returns that same instance from provideView(), so
 * the graph's view is whatever the caller supplied.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.price.PriceInputContract;

@dagger.Module
public class PriceInputModule {

    private PriceInputContract.View view;

    public PriceInputModule(PriceInputContract.View view) {
        this.view = view;
    }

    @Provides
    PriceInputContract.View provideView() {
        return view;
    }

}
