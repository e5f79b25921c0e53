package dranonor.travel.driver.module.account.info.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.info.DriverInfoContract;

/**
 * Building needs an AppComponent; the module instance may be left out.
 */
@FragmentScope
@Component(
  modules = DriverInfoMoudle.class,
  dependencies = AppComponent.class
)
public interface DriverInfoComponent {
    void inject(DriverInfoContract.View view);
}
