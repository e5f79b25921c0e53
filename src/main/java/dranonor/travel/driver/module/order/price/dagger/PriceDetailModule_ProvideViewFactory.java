/*
 * Exposes PriceDetailModule's provideView() as a Provider. get() asks the module on every call and
 * throws NullPointerException on a null result; proxyProvideView skips that check. create() builds
 * a fresh factory each time and keeps no cached view.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.price.PriceDetailContract;

public final class PriceDetailModule_ProvideViewFactory implements Factory<PriceDetailContract.View> {
  private final PriceDetailModule module;
  
  public PriceDetailModule_ProvideViewFactory(PriceDetailModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public PriceDetailContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<PriceDetailContract.View> create(PriceDetailModule module) {  
    return new PriceDetailModule_ProvideViewFactory(module);
  }
  
  /** Proxies {@link PriceDetailModule#provideView()}. */
  public static PriceDetailContract.View proxyProvideView(PriceDetailModule instance) {  
    // Unlike get(), a null view is returned here unchanged.
    return instance.provideView();
  }
}
