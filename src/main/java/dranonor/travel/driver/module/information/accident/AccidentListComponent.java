/*
 * Dagger component that injects AccidentListActivity, taking shared objects from AppComponent and
 * the contract View from AccidentListModule, with scoped bindings tied to one component instance
 * by @ActivityScope.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = {
        AccidentListModule.class
    }
)
public interface AccidentListComponent {
  void inject(AccidentListActivity activity);
}
