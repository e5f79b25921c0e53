/*
 * Creates UserRemoteSource instances for Dagger from DriverApi, RootApi and Context providers.
 * get() asks each provider for a value on every call; create() wraps providers, and
 * newUserRemoteSource builds directly.
 */
package dranonor.travel.driver.data.user.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.api.RootApi;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<RootApi> rootApiProvider;

  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(Provider<DriverApi> driverApiProvider,
      Provider<RootApi> rootApiProvider,
      Provider<Context> contextProvider) {
    this.driverApiProvider = driverApiProvider;
    this.rootApiProvider = rootApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    // Each call builds a new instance, so getUserInfo's shared Observable is not carried from one
    // instance to the next.
    return new UserRemoteSource(driverApiProvider.get(), rootApiProvider.get(), contextProvider.get());
  }

  public static Factory<UserRemoteSource> create(Provider<DriverApi> driverApiProvider,
      Provider<RootApi> rootApiProvider,
      Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, rootApiProvider, contextProvider);
  }

  public static UserRemoteSource newUserRemoteSource(DriverApi driverApi, RootApi rootApi,
      Context context) {
    // Skips the providers and passes the given objects straight to the package-private
    // constructor.
    return new UserRemoteSource(driverApi, rootApi, context);
  }
}
