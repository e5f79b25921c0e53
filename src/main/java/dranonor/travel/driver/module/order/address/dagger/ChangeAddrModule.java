/*
 * Dagger module that hands the ChangeAddrContract.View given to its constructor into the object
 * graph.
 */
package dranonor.travel.driver.module.order.address.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.order.address.ChangeAddrContract;

@dagger.Module
public class ChangeAddrModule {

    private ChangeAddrContract.View view;

    public ChangeAddrModule(ChangeAddrContract.View view) {
        this.view = view;
    }

    @Provides
    ChangeAddrContract.View provideView() {
        return view;
    }
}
