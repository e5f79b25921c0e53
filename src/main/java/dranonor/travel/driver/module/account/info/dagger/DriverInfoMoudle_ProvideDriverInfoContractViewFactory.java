/*
 * Provider that asks a DriverInfoMoudle for its view on each get. The component passes this
 * provider to the presenter factory.
 */
package dranonor.travel.driver.module.account.info.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.account.info.DriverInfoContract;

public final class DriverInfoMoudle_ProvideDriverInfoContractViewFactory
    implements Factory<DriverInfoContract.View> {
  private final DriverInfoMoudle module;

  public DriverInfoMoudle_ProvideDriverInfoContractViewFactory(DriverInfoMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverInfoContract.View get() {
    // A null view raises NullPointerException here, before it can reach the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverInfoContract.View> create(DriverInfoMoudle module) {
    return new DriverInfoMoudle_ProvideDriverInfoContractViewFactory(module);
  }

  /**
   * Calls the module directly, with none of the null check that get() performs.
   */
  public static DriverInfoContract.View proxyProvideView(DriverInfoMoudle instance) {
    return instance.provideView();
  }
}
