/*
 * Keeps the list view given at construction and returns that same object each time the component
 * asks for it.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.offline.OfflineListContract;

@dagger.Module
public class OfflineListModule {

    private OfflineListContract.View view;

    public OfflineListModule(OfflineListContract.View view) {
        this.view = view;
    }

    @Provides
    OfflineListContract.View provideView() {
        return view;
    }
}
