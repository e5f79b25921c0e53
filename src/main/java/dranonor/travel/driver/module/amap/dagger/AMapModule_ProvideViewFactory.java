/*
 * Supplies the AMapContract.View held by an AMapModule, calling provideView again on every get.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.amap.AMapContract;

public final class AMapModule_ProvideViewFactory implements Factory<AMapContract.View> {
  private final AMapModule module;

  public AMapModule_ProvideViewFactory(AMapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AMapContract.View get() {
    // A null view from the module fails here with a NullPointerException carrying this message,
    // rather than later at the point where it is used.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapContract.View> create(AMapModule module) {
    return new AMapModule_ProvideViewFactory(module);
  }

  /** Proxies {@link AMapModule#provideView()}. */
  public static AMapContract.View proxyProvideView(AMapModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideView();
  }
}
