/*
 * Keeps the view given at construction and hands it out as the NewTrainingContract.View binding. A
 * null view is accepted here but fails later in the factory's null check.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingContract;

@Module
public class NewTrainingModule {
    private NewTrainingContract.View view;

    public NewTrainingModule(NewTrainingContract.View view) {
        this.view = view;
    }

    @Provides
    NewTrainingContract.View provideView() {
        return view;
    }
}
