/*
 * Declares the activity-scoped injector for CarMaintenListActivity, built from
 * CarMaintenListModule plus AppComponent's exposed bindings.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(
    modules = {CarMaintenListModule.class},
    dependencies = {AppComponent.class})
public interface CarMaintenListComponent {

  void inject(CarMaintenListActivity activity);
}
