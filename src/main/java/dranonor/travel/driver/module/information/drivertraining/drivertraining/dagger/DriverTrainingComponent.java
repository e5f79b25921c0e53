/*
 * Declares the fragment-scoped component that injects DriverTrainingFragment. It takes the view
 * from DriverTrainingModule and other bindings, such as the user repository, from the AppComponent
 * it depends on.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingFragment;

@FragmentScope
@Component(
    modules = {DriverTrainingModule.class},
    dependencies = {AppComponent.class}
)
public interface DriverTrainingComponent {
  void inject(DriverTrainingFragment fragment);
}
