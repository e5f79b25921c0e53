/*
 * Dagger component, scoped to the activity, that injects CarCleanDetailActivity, using
 * CarCleanDetailModule for its View and AppComponent for shared dependencies.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@Component(modules = {CarCleanDetailModule.class}, dependencies = {AppComponent.class})
@ActivityScope
public interface CarCleanDetailComponent {
    void inject(CarCleanDetailActivity activity);
}
