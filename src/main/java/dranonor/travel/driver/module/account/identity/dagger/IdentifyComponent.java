/*
 * Declares the injection entry point for IdentityActivity. Building it needs an AppComponent for
 * shared dependencies and an IdentifyModule for the view.
 */
package dranonor.travel.driver.module.account.identity.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.account.identity.IdentityActivity;

@FragmentScope
@Component(
  dependencies = AppComponent.class,
  modules = IdentifyModule.class
)
public interface IdentifyComponent {
    void inject(IdentityActivity activity);
}
