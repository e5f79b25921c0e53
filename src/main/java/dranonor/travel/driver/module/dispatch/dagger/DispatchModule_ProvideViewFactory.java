/*
 * Provider that asks a DispatchModule for its view on each get() and rejects a null result.
 */
package dranonor.travel.driver.module.dispatch.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.dispatch.DispatchContract;

public final class DispatchModule_ProvideViewFactory
    implements Factory<DispatchContract.View> {
  private final DispatchModule module;

  public DispatchModule_ProvideViewFactory(DispatchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DispatchContract.View get() {
    // A null view passed to the DispatchModule constructor surfaces here as a NullPointerException
    // the first time the view is requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DispatchContract.View> create(DispatchModule module) {
    return new DispatchModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DispatchModule#provideView()}. */
  public static DispatchContract.View proxyProvideView(DispatchModule instance) {
    // Unlike get(), this calls provideView directly and passes a null result through without a
    // check.
    return instance.provideView();
  }
}
