/*
 * Supplies the ANavigateContract.View held by an ANavigateModule, calling provideView again on
 * every get.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.amap.ANavigateContract;

public final class ANavigateModule_ProvideViewFactory
    implements Factory<ANavigateContract.View> {
  private final ANavigateModule module;

  public ANavigateModule_ProvideViewFactory(ANavigateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ANavigateContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // rather than inside the presenter that receives it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ANavigateContract.View> create(ANavigateModule module) {
    return new ANavigateModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ANavigateModule#provideView()}. */
  public static ANavigateContract.View proxyProvideView(ANavigateModule instance) {
    // Calls the module directly, without get's null check.
    return instance.provideView();
  }
}
