/*
 * Declares the fragment-scoped component that takes its bindings from HomeModule and from the
 * repositories exposed by AppComponent, and injects them into a HomeFragment.
 */
package dranonor.travel.driver.module.main.home.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.home.HomeFragment;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
