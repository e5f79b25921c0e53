/*
 * Builds an OfflineListPresenter on each get call. It takes the view and both repositories from
 * their providers, calls the constructor, and then passes the new object through the members
 * injector before returning it. The static create is used by the component and gives the same
 * result as the constructor.
 */
package dranonor.travel.driver.module.offline;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OfflineListPresenter_Factory implements Factory<OfflineListPresenter> {
  /**
   * Applied after construction. DaggerOfflineListComponent passes a no-op injector, so nothing is
   * added there.
   */
  private final MembersInjector<OfflineListPresenter> membersInjector;

  private final Provider<OfflineListContract.View> viewProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OfflineListPresenter_Factory(MembersInjector<OfflineListPresenter> membersInjector,
      Provider<OfflineListContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider is
    // stored and fails later, in get.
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
  public OfflineListPresenter get() {
    // No instance is cached, so each call makes a new presenter with a fresh draw from every
    // provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineListPresenter(
            viewProvider.get(), offlineRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OfflineListPresenter> create(
      MembersInjector<OfflineListPresenter> membersInjector,
      Provider<OfflineListContract.View> viewProvider,
      Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OfflineListPresenter_Factory(
        membersInjector, viewProvider, offlineRepositoryProvider, userRepositoryProvider);
  }
}
