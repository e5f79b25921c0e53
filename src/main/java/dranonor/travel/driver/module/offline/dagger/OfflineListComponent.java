/*
 * Fragment-scoped component that injects OfflineListFragment, taking its view from
 * OfflineListModule and its repositories from AppComponent.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.offline.OfflineListFragment;

@FragmentScope
@Component(
  modules = OfflineListModule.class,
  dependencies = AppComponent.class
)
public interface OfflineListComponent {

    void inject(OfflineListFragment fragment);
}
