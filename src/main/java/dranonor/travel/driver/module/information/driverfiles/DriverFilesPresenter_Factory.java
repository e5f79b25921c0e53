/*
 * Builds DriverFilesPresenter instances for Dagger from a view provider and a user repository
 * provider. Each get call constructs a new presenter from the current provider values, then runs
 * the members injector on it before returning it, so injected members are set before the caller
 * uses it. The constructor's null checks are Java asserts and run only when assertions are
 * enabled.
 */
package dranonor.travel.driver.module.information.driverfiles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class DriverFilesPresenter_Factory implements Factory<DriverFilesPresenter> {
  private final MembersInjector<DriverFilesPresenter> membersInjector;

  private final Provider<DriverFilesContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DriverFilesPresenter_Factory(
      MembersInjector<DriverFilesPresenter> membersInjector,
      Provider<DriverFilesContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverFilesPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverFilesPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor, passing the three arguments through
   * unchanged.
   */
  public static Factory<DriverFilesPresenter> create(
      MembersInjector<DriverFilesPresenter> membersInjector,
      Provider<DriverFilesContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DriverFilesPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
