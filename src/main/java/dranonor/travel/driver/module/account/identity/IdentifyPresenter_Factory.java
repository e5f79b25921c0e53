/*
 * Builds an IdentifyPresenter on each get() by calling its constructor with one fresh value from
 * each provider. The members injector then runs over the new object. create() is the static entry
 * point, and the constructor's asserts check the providers for null only when Java assertions are
 * enabled.
 */
package dranonor.travel.driver.module.account.identity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
  /**
   * Runs over each new presenter after construction, for any field or method injection it defines.
   */
  private final MembersInjector<IdentifyPresenter> injector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IdentifyContract.View> viewProvider;

  public IdentifyPresenter_Factory(
      MembersInjector<IdentifyPresenter> injector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    assert injector != null;
    this.injector = injector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public IdentifyPresenter get() {
    return MembersInjectors.injectMembers(
        injector,
        new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<IdentifyPresenter> create(
      MembersInjector<IdentifyPresenter> injector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    return new IdentifyPresenter_Factory(injector, userRepositoryProvider, viewProvider);
  }
}
