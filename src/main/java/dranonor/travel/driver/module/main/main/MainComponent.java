/*
 * Declares the fragment-scoped component that supplies MainFragment's dependencies from MainModule
 * and AppComponent.
 */
package dranonor.travel.driver.module.main.main;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@FragmentScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainFragment fragment);
}
