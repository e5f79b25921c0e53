/*
 * Holds the view passed in at construction and exposes it as the binding for
 * DriverTrainingContract.View, so the presenter receives the same view instance that created the
 * module.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingContract;

@dagger.Module
public class DriverTrainingModule {
    private DriverTrainingContract.View view;
    
    public DriverTrainingModule(DriverTrainingContract.View view) {
        this.view = view;
    }
    
    @Provides
    DriverTrainingContract.View provideView() {
        return view;
    }
}
