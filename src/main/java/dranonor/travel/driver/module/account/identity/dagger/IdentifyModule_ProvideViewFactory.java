/*
 * Provider that reads the view from an IdentifyModule each time it is asked.
 */
package dranonor.travel.driver.module.account.identity.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.account.identity.IdentifyContract;

public final class IdentifyModule_ProvideViewFactory implements Factory<IdentifyContract.View> {
  private final IdentifyModule module;

  public IdentifyModule_ProvideViewFactory(IdentifyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IdentifyContract.View get() {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentifyContract.View> create(IdentifyModule module) {
    return new IdentifyModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, skipping the null check that get() performs.
   */
  public static IdentifyContract.View proxyProvideView(IdentifyModule instance) {
    return instance.provideView();
  }
}
