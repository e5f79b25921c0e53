/*
 * Dagger factory that builds UserRepository from four providers: the local source, the remote
 * source, SP and DriverApi. Each get() asks every provider for a value, in constructor argument
 * order, and passes the results straight in. Nothing is cached, so each call yields a new
 * repository unless the bindings add a scope. The static create method only wraps the providers.
 */
package dranonor.travel.driver.data.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.data.user.local.UserLocalSource;
import dranonor.travel.driver.data.user.remote.UserRemoteSource;
import dranonor.travel.utils.SP;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> sharedPrefsProvider;

  private final Provider<DriverApi> driverApiProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> sharedPrefsProvider,
      Provider<DriverApi> driverApiProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.driverApiProvider = driverApiProvider;
  }

  @Override
  public UserRepository get() {
    // The argument order must match the UserRepository constructor exactly, because all four
    // parameters have different types only by position here.
    return new UserRepository(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        sharedPrefsProvider.get(),
        driverApiProvider.get());
  }

  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> sharedPrefsProvider,
      Provider<DriverApi> driverApiProvider) {
    return new UserRepository_Factory(
        localSourceProvider, remoteSourceProvider, sharedPrefsProvider, driverApiProvider);
  }
}
