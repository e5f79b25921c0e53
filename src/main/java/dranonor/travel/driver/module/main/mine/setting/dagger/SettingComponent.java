/*
 * Declares a FragmentScope component that depends on AppComponent, takes bindings from
 * SettingModule and injects a SettingActivity.
 */
package dranonor.travel.driver.module.main.mine.setting.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.setting.SettingActivity;

@FragmentScope
@Component(
  modules = SettingModule.class,
  dependencies = {AppComponent.class}
)
public interface SettingComponent {

  void inject(SettingActivity activity);

}
