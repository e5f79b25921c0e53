/*
 * Declares the injector for SelectCarActivity, assembled from SelectCarModule plus the
 * AppComponent it depends on, under FragmentScope.
 */
package dranonor.travel.driver.module.car.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.car.SelectCarActivity;

@FragmentScope
@Component(modules = SelectCarModule.class, dependencies = AppComponent.class)
public interface SelectCarComponent {

  void inject(SelectCarActivity selectCarActivity);

}
