/*
 * Declares the fragment-scoped component that injects DispatchFragment, taking bindings from
 * DispatchModule and from the AppComponent it depends on.
 */
package dranonor.travel.driver.module.dispatch.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.dispatch.DispatchFragment;

@Component(
    modules = DispatchModule.class,
    dependencies = AppComponent.class
)
@FragmentScope
public interface DispatchComponent {
    void injectFragment(DispatchFragment fragment);
}
