/*
 * Supplies DriverApi to the graph. get() takes SP from spProvider and calls
 * AppModule.provideDriverApi with it on every call, keeping nothing in between. checkNotNull stops
 * a null module result with a NullPointerException carrying the message below.
 */
package dranonor.travel.driver.common.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.utils.SP;

public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideDriverApiFactory(AppModule module, Provider<SP> spProvider) {
    // assert checks run only when assertions are enabled. Otherwise a null module or provider
    // first fails at get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public DriverApi get() {
    return Preconditions.checkNotNull(
        module.provideDriverApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideDriverApiFactory(module, spProvider);
  }

  /** Proxies {@link AppModule#provideDriverApi(SP)}. */
  public static DriverApi proxyProvideDriverApi(AppModule instance, SP sp) {
    return instance.provideDriverApi(sp);
  }
}
