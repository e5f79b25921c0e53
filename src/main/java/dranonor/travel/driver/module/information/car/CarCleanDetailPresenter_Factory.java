/*
 * Builds a CarCleanDetailPresenter on each get call. It takes a view and a user repository from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * instance before returning it. Nothing is cached, so every get yields a new presenter. The static
 * create method only calls the constructor.
 */
package dranonor.travel.driver.module.information.car;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class CarCleanDetailPresenter_Factory implements Factory<CarCleanDetailPresenter> {
  private final MembersInjector<CarCleanDetailPresenter> membersInjector;

  private final Provider<CarCleanDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarCleanDetailPresenter_Factory(
      MembersInjector<CarCleanDetailPresenter> membersInjector,
      Provider<CarCleanDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // is stored and the error shows up later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarCleanDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarCleanDetailPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CarCleanDetailPresenter> create(
      MembersInjector<CarCleanDetailPresenter> membersInjector,
      Provider<CarCleanDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarCleanDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
