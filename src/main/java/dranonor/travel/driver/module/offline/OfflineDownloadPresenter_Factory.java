/*
 * Builds OfflineDownloadPresenter instances for Dagger. Each get pulls a view, an
 * OfflineRepository and a UserRepository from their providers, constructs the presenter with them,
 * then passes it through the members injector. The asserts check the arguments for null only when
 * Java assertions are enabled. Otherwise a null provider shows up later as a NullPointerException
 * in get.
 */
package dranonor.travel.driver.module.offline;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OfflineDownloadPresenter_Factory implements Factory<OfflineDownloadPresenter> {
  private final MembersInjector<OfflineDownloadPresenter> membersInjector;
  private final Provider<OfflineDownloadContract.View> viewProvider;
  private final Provider<OfflineRepository> offlineRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OfflineDownloadPresenter_Factory(
      MembersInjector<OfflineDownloadPresenter> membersInjector,
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert offlineRepositoryProvider != null;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OfflineDownloadPresenter get() {
    // Constructs a new presenter on every call. Whether its dependencies are shared between
    // presenters depends on what the providers return.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineDownloadPresenter(
            viewProvider.get(), offlineRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<OfflineDownloadPresenter> create(
      MembersInjector<OfflineDownloadPresenter> membersInjector,
      Provider<OfflineDownloadContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OfflineDownloadPresenter_Factory(
        membersInjector, viewProvider, offlineRepositoryProvider, userRepositoryProvider);
  }
}
