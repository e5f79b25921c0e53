/*
 * Injects NewCarMaintenActivity, combining the view from NewCarMaintenModule with the bindings
 * AppComponent exposes, under ActivityScope.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(modules = NewCarMaintenModule.class, dependencies = AppComponent.class)
public interface NewCarMaintenComponent {
    void inject(NewCarMaintenActivity activity);
}
