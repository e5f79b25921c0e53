/*
 * Provider wrapping HelpCenterModule.provideHelpCenterContractView(). Each get() calls the module
 * again and throws with a message when the result is null, so a module created with a null view
 * fails during injection. create is what the component calls, while
 * proxyProvideHelpCenterContractView reaches the module directly without the null check.
 */
package dranonor.travel.driver.module.main.mine.help.dragger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.help.HelpCenterContract;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory implements Factory<HelpCenterContract.View> {
  private final HelpCenterModule module;

  public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HelpCenterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideHelpCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
    return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
  }

  /** Proxies {@link HelpCenterModule#provideHelpCenterContractView()}. */
  public static HelpCenterContract.View proxyProvideHelpCenterContractView(HelpCenterModule instance) {
    return instance.provideHelpCenterContractView();
  }
}
