package dranonor.travel.driver.module.account.center.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.center.DriverCenterContract;

/**
 * Building this component needs an AppComponent, because it declares it as a dependency.
 */
@FragmentScope
@Component(
    modules = DriverCenterModule.class,
    dependencies = AppComponent.class
)
public interface DriverCenterComponent {

    /**
     * The view must not be null.
     */
    void injectView(DriverCenterContract.View view);
}
