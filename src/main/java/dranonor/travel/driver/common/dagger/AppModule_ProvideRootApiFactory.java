/*
 * Supplies RootApi to the graph. Every get() takes SP from spProvider and calls
 * AppModule.provideRootApi with it, keeping no result between calls. checkNotNull stops a null
 * result with a NullPointerException carrying a fixed message.
 */
package dranonor.travel.driver.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.api.RootApi;
import dranonor.travel.utils.SP;

public final class AppModule_ProvideRootApiFactory implements Factory<RootApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideRootApiFactory(AppModule module, Provider<SP> spProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null argument first fails at
    // get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public RootApi get() {
    return Preconditions.checkNotNull(
        module.provideRootApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RootApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideRootApiFactory(module, spProvider);
  }

  /** Proxies {@link AppModule#provideRootApi(SP)}. */
  public static RootApi proxyProvideRootApi(AppModule instance, SP sp) {
    return instance.provideRootApi(sp);
  }
}
