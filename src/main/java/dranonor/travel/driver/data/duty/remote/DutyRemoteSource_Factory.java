/*
 * Dagger factory that makes a new DutyRemoteSource on every get(). It asks both providers at that
 * moment for a DriverApi and a UserRepository, and create is the static way to wrap the two
 * providers.
 */
package dranonor.travel.driver.data.duty.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.data.user.UserRepository;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.driverApiProvider = driverApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DutyRemoteSource get() {
    // Both providers are queried on every call, so whether the instances are shared is decided by
    // the providers, not by this factory.
    return new DutyRemoteSource(driverApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, userRepositoryProvider);
  }
}
