/*
 * Declares the FragmentScope Dagger component for NewSecureActivity, drawing bindings from
 * NewSecureModule and from the methods AppComponent exposes.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureActivity;

@FragmentScope
@Component(modules = NewSecureModule.class, dependencies = AppComponent.class)
public interface NewSecureComponent {

  void inject(NewSecureActivity activity);

}
