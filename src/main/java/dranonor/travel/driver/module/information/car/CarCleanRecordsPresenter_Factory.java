/*
 * Builds CarCleanRecordsPresenter instances for the graph. Each get call takes a view and a
 * UserRepository from their providers, constructs a new presenter with them, and passes it through
 * the members injector before returning it. No instance is cached here.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class CarCleanRecordsPresenter_Factory implements Factory<CarCleanRecordsPresenter> {
  private final MembersInjector<CarCleanRecordsPresenter> membersInjector;

  private final Provider<CarCleanRecordsContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarCleanRecordsPresenter_Factory(
      MembersInjector<CarCleanRecordsPresenter> membersInjector,
      Provider<CarCleanRecordsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // assert runs only when assertions are enabled; otherwise a null provider passes here and only
    // fails once get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarCleanRecordsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CarCleanRecordsPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point that takes the same three providers as the constructor.
   */
  public static Factory<CarCleanRecordsPresenter> create(
      MembersInjector<CarCleanRecordsPresenter> membersInjector,
      Provider<CarCleanRecordsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarCleanRecordsPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
