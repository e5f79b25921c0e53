package dranonor.travel.driver.module.account.center.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.center.DriverCenterFragment;

/**
 * Building this component needs an AppComponent, because it declares it as a dependency, and the
 * module, which holds the view.
 */
@FragmentScope
@Component(
    modules = DriverCenterModule.class,
    dependencies = AppComponent.class
)
public interface DriverCenterComponent {

    /**
     * The fragment must not be null.
     */
    void injectView(DriverCenterFragment fragment);
}
