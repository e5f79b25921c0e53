/*
 * Declares a FragmentScope component that depends on AppComponent, lists NowVersionModule and
 * injects a NowVersionActivity.
 */
package dranonor.travel.driver.module.main.mine.setting.nowversion;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@FragmentScope
@Component(
  modules = NowVersionModule.class,
  dependencies = {AppComponent.class}
)
public interface NowVersionComponent {

  void inject(NowVersionActivity activity);

}
