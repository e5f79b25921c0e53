/*
 * Supplies OrderApi to the graph. On every get() it takes SP from spProvider and calls
 * AppModule.provideOrderApi, storing nothing itself. checkNotNull converts a null result into a
 * NullPointerException with the message below.
 */
package dranonor.travel.driver.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.api.OrderApi;
import dranonor.travel.utils.SP;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null module or provider
    // first fails at get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public OrderApi get() {
    return Preconditions.checkNotNull(
        module.provideOrderApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }

  /** Proxies {@link AppModule#provideOrderApi(SP)}. */
  public static OrderApi proxyProvideOrderApi(AppModule instance, SP sp) {
    return instance.provideOrderApi(sp);
  }
}
