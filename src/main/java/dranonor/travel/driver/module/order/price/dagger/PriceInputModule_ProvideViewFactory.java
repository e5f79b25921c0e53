/*
 * Exposes PriceInputModule's provideView() as a Provider. get() asks the module on every call and
 * throws NullPointerException when it returns null, whereas proxyProvideView returns the module's
 * result with no check. Each create() call constructs a new factory that holds nothing but the
 * module.
 */
package dranonor.travel.driver.module.order.price.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.price.PriceInputContract;

public final class PriceInputModule_ProvideViewFactory implements Factory<PriceInputContract.View> {
  private final PriceInputModule module;
  
  public PriceInputModule_ProvideViewFactory(PriceInputModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public PriceInputContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<PriceInputContract.View> create(PriceInputModule module) {  
    return new PriceInputModule_ProvideViewFactory(module);
  }
  
  /** Proxies {@link PriceInputModule#provideView()}. */
  public static PriceInputContract.View proxyProvideView(PriceInputModule instance) {  
    return instance.provideView();
  }
}
