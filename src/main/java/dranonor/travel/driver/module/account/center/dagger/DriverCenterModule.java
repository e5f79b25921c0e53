/*
 * Holds the view passed in by the caller and hands it to the graph as DriverCenterContract.View,
 * so the component injects that same instance.
 */
package dranonor.travel.driver.module.account.center.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.account.center.DriverCenterContract;

@Module
public class DriverCenterModule {

    private DriverCenterContract.View view;

    public DriverCenterModule(DriverCenterContract.View view) {
        this.view = view;
    }

    @Provides
    DriverCenterContract.View provideView() {
        return view;
    }
}
