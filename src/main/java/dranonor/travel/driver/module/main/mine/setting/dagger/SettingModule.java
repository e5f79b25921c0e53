/*
 * Keeps the SettingContract.View given at construction and returns that same object whenever the
 * view binding is requested.
 */
package dranonor.travel.driver.module.main.mine.setting.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.setting.SettingContract;

@dagger.Module
public class SettingModule {

  private SettingContract.View view;

  public SettingModule(SettingContract.View view) {
    this.view = view;
  }

  @Provides
  SettingContract.View provideSettingContractView() {
    return this.view;
  }
}
