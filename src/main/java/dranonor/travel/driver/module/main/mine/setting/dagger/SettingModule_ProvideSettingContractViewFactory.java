/*
 * Adapts SettingModule's view method to Dagger's Factory interface. get and
 * provideSettingContractView call the module and throw NullPointerException with a message if it
 * returns null. The static proxyProvideSettingContractView calls a given module directly, with no
 * null check. create is the entry DaggerSettingComponent uses.
 */
package dranonor.travel.driver.module.main.mine.setting.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.setting.SettingContract;

// dagger实现的类工厂
public final class SettingModule_ProvideSettingContractViewFactory
    implements Factory<SettingContract.View> {
  private final SettingModule module;

  @Override
  public SettingContract.View get() {
    return provideSettingContractView();
  }

  public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
    // Only enforced when assertions are enabled; a null module otherwise fails on the first get.
    assert module != null;
    this.module = module;
  }

  public SettingContract.View provideSettingContractView() {
    return Preconditions.checkNotNull(
        module.provideSettingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {

    return new SettingModule_ProvideSettingContractViewFactory(module);
  }

  public static SettingContract.View proxyProvideSettingContractView(SettingModule instance) {
    return instance.provideSettingContractView();
  }
}
