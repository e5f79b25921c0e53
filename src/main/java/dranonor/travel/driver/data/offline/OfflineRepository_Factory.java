/*
 * Builds an OfflineRepository by taking a UserRepository, an OfflineApi and an SP from three
 * providers. Each call to get() constructs a new repository, which in turn creates its own offline
 * map manager.
 */
package dranonor.travel.driver.data.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.api.OfflineApi;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.SP;

public final class OfflineRepository_Factory implements Factory<OfflineRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OfflineApi> offlineApiProvider;

  private final Provider<SP> spProvider;

  public OfflineRepository_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OfflineApi> offlineApiProvider,
      Provider<SP> spProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.offlineApiProvider = offlineApiProvider;
    this.spProvider = spProvider;
  }

  @Override
  public OfflineRepository get() {
    // The provider values are passed in the constructor's parameter order: user repository, API,
    // then SP.
    return new OfflineRepository(
        userRepositoryProvider.get(), offlineApiProvider.get(), spProvider.get());
  }

  /**
   * Static helper that wraps the three providers into this factory.
   */
  public static Factory<OfflineRepository> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OfflineApi> offlineApiProvider,
      Provider<SP> spProvider) {
    return new OfflineRepository_Factory(userRepositoryProvider, offlineApiProvider, spProvider);
  }
}
