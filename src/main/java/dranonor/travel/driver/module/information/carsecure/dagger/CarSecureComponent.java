/*
 * Dagger component for the car-secure screen: given the app-wide component and a CarSecureModule,
 * it fills the injectable fields of a CarSecureActivity.
 */
package dranonor.travel.driver.module.information.carsecure.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.information.carsecure.CarSecureActivity;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CarSecureModule.class)
public interface CarSecureComponent {
    void inject(CarSecureActivity activity);
}
