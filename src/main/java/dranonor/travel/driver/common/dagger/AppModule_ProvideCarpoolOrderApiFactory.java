/*
 * Supplies CarpoolOrderApi to the graph. get() calls AppModule.provideCarpoolOrderApi with a value
 * taken from spProvider at that moment. The factory stores no result, so each get() calls the
 * module afresh. A null from the module becomes a NullPointerException with the message below
 * instead of reaching the injection site.
 */
package dranonor.travel.driver.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.api.CarpoolOrderApi;
import dranonor.travel.utils.SP;

public final class AppModule_ProvideCarpoolOrderApiFactory implements Factory<CarpoolOrderApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideCarpoolOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null argument fails later,
    // at the first get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public CarpoolOrderApi get() {
    return Preconditions.checkNotNull(
        module.provideCarpoolOrderApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiFactory(module, spProvider);
  }

  /** Proxies {@link AppModule#provideCarpoolOrderApi(SP)}. */
  public static CarpoolOrderApi proxyProvideCarpoolOrderApi(AppModule instance, SP sp) {
    return instance.provideCarpoolOrderApi(sp);
  }
}
