/*
 * Component scoped to a fragment that injects OfflineDownloadFragment, using OfflineDownloadModule
 * for its view and AppComponent for shared dependencies.
 */
package dranonor.travel.driver.module.offline.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.offline.OfflineDownloadFragment;

@FragmentScope
@Component(
  modules = OfflineDownloadModule.class,
  dependencies = AppComponent.class
)
public interface OfflineDownloadComponent {

    void inject(OfflineDownloadFragment fragment);
}
