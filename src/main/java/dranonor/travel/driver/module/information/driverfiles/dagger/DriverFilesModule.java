/*
 * Holds the DriverFilesContract.View given to its constructor and provides that same instance,
 * null included, on every request.
 */
package dranonor.travel.driver.module.information.driverfiles.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.information.driverfiles.DriverFilesContract;

@Module
public class DriverFilesModule {

    private DriverFilesContract.View view;

    public DriverFilesModule(DriverFilesContract.View view) {
        this.view = view;
    }

    @Provides
    DriverFilesContract.View provideView() {
        return view;
    }
}
