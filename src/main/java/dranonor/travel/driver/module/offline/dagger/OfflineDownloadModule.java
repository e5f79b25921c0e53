/*
 * Holds the view passed to its constructor and provides that same object whenever the component
 * needs OfflineDownloadContract.View.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.offline.OfflineDownloadContract;

@dagger.Module
public class OfflineDownloadModule {

    private OfflineDownloadContract.View view;

    public OfflineDownloadModule(OfflineDownloadContract.View view) {
        this.view = view;
    }

    @Provides
    OfflineDownloadContract.View provideView() {
        return view;
    }
}
