/*
 * Supplies OfflineApi to the graph. Each get() fetches SP from spProvider and passes it to
 * AppModule.provideOfflineApi, holding no result between calls. checkNotNull rejects a null result
 * with a NullPointerException instead of letting it reach a consumer.
 */
package dranonor.travel.driver.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.api.OfflineApi;
import dranonor.travel.utils.SP;

public final class AppModule_ProvideOfflineApiFactory implements Factory<OfflineApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideOfflineApiFactory(AppModule module, Provider<SP> spProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null argument first fails at
    // get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public OfflineApi get() {
    return Preconditions.checkNotNull(
        module.provideOfflineApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfflineApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOfflineApiFactory(module, spProvider);
  }

  /** Proxies {@link AppModule#provideOfflineApi(SP)}. */
  public static OfflineApi proxyProvideOfflineApi(AppModule instance, SP sp) {
    return instance.provideOfflineApi(sp);
  }
}
