/*
 * Declares the injection entry point for NewTrainingActivity, combining NewTrainingModule's
 * bindings with the ones AppComponent exposes, under FragmentScope.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingActivity;

@FragmentScope
@Component(
    modules = {NewTrainingModule.class},
    dependencies = {AppComponent.class})
public interface NewTrainingComponent {

  void inject(NewTrainingActivity activity);
}
