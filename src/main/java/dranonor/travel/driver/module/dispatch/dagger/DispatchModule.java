/*
 * Holds the DispatchContract.View given at construction and provides it as the view binding for
 * the dispatch component.
 */
package dranonor.travel.driver.module.dispatch.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.dispatch.DispatchContract;

@Module
public class DispatchModule {

    private DispatchContract.View view;

    public DispatchModule(DispatchContract.View view) {
        this.view = view;
    }

    @Provides
    DispatchContract.View provideView() {
        return view;
    }
}
