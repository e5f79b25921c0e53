/*
 * Turns PriceCheckModule's provideView() into a Provider. get() calls the module each time and
 * throws NullPointerException if it returns null, while proxyProvideView calls the module directly
 * with no null check. create() just calls the constructor, so each call yields a new factory that
 * caches nothing.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.price.PriceCheckContract;

public final class PriceCheckModule_ProvideViewFactory implements Factory<PriceCheckContract.View> {
  private final PriceCheckModule module;
  
  public PriceCheckModule_ProvideViewFactory(PriceCheckModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public PriceCheckContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<PriceCheckContract.View> create(PriceCheckModule module) {  
    return new PriceCheckModule_ProvideViewFactory(module);
  }
  
  /** Proxies {@link PriceCheckModule#provideView()}. */
  public static PriceCheckContract.View proxyProvideView(PriceCheckModule instance) {  
    return instance.provideView();
  }
}
