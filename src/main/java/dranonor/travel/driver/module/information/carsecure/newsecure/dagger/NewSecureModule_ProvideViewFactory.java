/*
 * Dagger factory that wraps NewSecureModule.provideView as a Provider for the component's wiring.
 * get calls the module on each request and throws NullPointerException with a message if the
 * module returned null.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureContract;

public final class NewSecureModule_ProvideViewFactory implements Factory<NewSecureContract.View> {
  private final NewSecureModule module;

  public NewSecureModule_ProvideViewFactory(NewSecureModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewSecureContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewSecureContract.View> create(NewSecureModule module) {
    return new NewSecureModule_ProvideViewFactory(module);
  }

  /** Proxies {@link NewSecureModule#provideView()}. */
  public static NewSecureContract.View proxyProvideView(NewSecureModule instance) {
    // Unlike get, this calls the module directly with no null check.
    return instance.provideView();
  }
}
