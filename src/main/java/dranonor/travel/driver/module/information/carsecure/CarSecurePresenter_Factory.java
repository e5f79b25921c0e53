/*
 * Dagger factory that builds a new CarSecurePresenter on every get, using the current values from
 * the view and user repository providers. It then runs the members injector on the new instance.
 */
package dranonor.travel.driver.module.information.carsecure;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class CarSecurePresenter_Factory implements Factory<CarSecurePresenter> {
  private final MembersInjector<CarSecurePresenter> membersInjector;

  private final Provider<CarSecureContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarSecurePresenter_Factory(
      MembersInjector<CarSecurePresenter> membersInjector,
      Provider<CarSecureContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Asserts only run when assertions are enabled. In a normal run, a null provider is caught
    // only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarSecurePresenter get() {
    // Constructor injection comes first, then field injection through membersInjector. With a
    // no-op injector, the new presenter is returned unchanged.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CarSecurePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CarSecurePresenter> create(
      MembersInjector<CarSecurePresenter> membersInjector,
      Provider<CarSecureContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarSecurePresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider);
  }
}
