package dranonor.travel.driver.module.account.info.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.info.DriverInfoFragment;

/**
 * Building needs an AppComponent and the module, which holds the view.
 */
@FragmentScope
@Component(
  modules = DriverInfoMoudle.class,
  dependencies = AppComponent.class
)
public interface DriverInfoComponent {
    void inject(DriverInfoFragment fragment);
}
