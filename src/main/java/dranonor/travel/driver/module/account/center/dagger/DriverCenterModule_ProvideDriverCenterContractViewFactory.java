/*
 * Adapts DriverCenterModule.provideView() to a Dagger Factory: each get() call asks the module
 * again and rejects a null view, which happens whenever the module was constructed with null.
 */
package dranonor.travel.driver.module.account.center.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.account.center.DriverCenterContract;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory implements Factory<DriverCenterContract.View> {
  private final DriverCenterModule module;

  @Override
  public DriverCenterContract.View get() {
    return provideView();
  }

  public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {
    assert module != null;
    this.module = module;
  }

  public DriverCenterContract.View provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {
    return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
  }

  /** Proxies {@link DriverCenterModule#provideView()}. */
  public static DriverCenterContract.View proxyProvideView(DriverCenterModule instance) {
    return instance.provideView();
  }
}
