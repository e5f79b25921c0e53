package dranonor.travel.driver.module.information.mainten;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

/**
 * Fragment-scoped. The AppComponent dependency must expose getUserRepository for the presenter.
 */
@FragmentScope
@Component(modules = MaintenDetailModule.class, dependencies = AppComponent.class)
public interface MaintenDetailComponent {

    void inject(MaintenDetailFragment maintenDetailFragment);
}
