/*
 * Dagger component, scoped to the activity, that injects CarCleanActivity, taking its View from
 * CarCleanModule and shared dependencies from AppComponent.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@Component(modules = {CarCleanModule.class}, dependencies = AppComponent.class)
@ActivityScope
public interface CarCleanComponent {
    void inject(CarCleanActivity activity);
}
