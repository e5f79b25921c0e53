/*
 * Supplies CarpoolOrderApiNew to the graph. Every get() takes SP from spProvider and passes it to
 * AppModule.provideCarpoolOrderApiNew, keeping no result between calls. checkNotNull turns a null
 * from the module into a NullPointerException with a fixed message. create and the proxy give
 * callers a way in without the constructor.
 */
package dranonor.travel.driver.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.api.CarpoolOrderApiNew;
import dranonor.travel.utils.SP;

public final class AppModule_ProvideCarpoolOrderApiNewFactory implements Factory<CarpoolOrderApiNew> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideCarpoolOrderApiNewFactory(AppModule module, Provider<SP> spProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null module or provider
    // first fails inside get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public CarpoolOrderApiNew get() {
    return Preconditions.checkNotNull(
        module.provideCarpoolOrderApiNew(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderApiNew> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCarpoolOrderApiNewFactory(module, spProvider);
  }

  /** Proxies {@link AppModule#provideCarpoolOrderApiNew(SP)}. */
  public static CarpoolOrderApiNew proxyProvideCarpoolOrderApiNew(AppModule instance, SP sp) {
    return instance.provideCarpoolOrderApiNew(sp);
  }
}
