/*
 * Builds a DriverInfoPresenter by constructor injection. It takes the view and UserRepository from
 * providers, then runs a members injector on the result.
 */
package dranonor.travel.driver.module.account.info;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class DriverInfoPresenter_Factory implements Factory<DriverInfoPresenter> {
  private final MembersInjector<DriverInfoPresenter> membersInjector;

  private final Provider<DriverInfoContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverInfoPresenter_Factory(
      MembersInjector<DriverInfoPresenter> membersInjector,
      Provider<DriverInfoContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java asserts run only with -ea enabled. Without it, a null provider is stored and fails
    // later with NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverInfoPresenter get() {
    // Each call creates a new presenter. The view is fetched first, then the repository, then the
    // object is constructed and passed through membersInjector, which the component sets to a
    // no-op.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverInfoPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverInfoPresenter> create(
      MembersInjector<DriverInfoPresenter> membersInjector,
      Provider<DriverInfoContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverInfoPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
