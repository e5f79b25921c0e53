/*
 * Builds NewCarMaintenPresenter instances for injection. get asks each provider for a value,
 * passes both to the constructor, then runs the members injector on the new object. create is a
 * static shorthand for the constructor.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NewCarMaintenPresenter_Factory implements Factory<NewCarMaintenPresenter> {
  private final MembersInjector<NewCarMaintenPresenter> membersInjector;

  private final Provider<NewCarMaintenContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewCarMaintenPresenter_Factory(
      MembersInjector<NewCarMaintenPresenter> membersInjector,
      Provider<NewCarMaintenContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only check when assertions are enabled at runtime; otherwise a null provider
    // is stored and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewCarMaintenPresenter get() {
    // A new presenter is built on every call; this class keeps no instance of its own.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewCarMaintenPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<NewCarMaintenPresenter> create(
      MembersInjector<NewCarMaintenPresenter> membersInjector,
      Provider<NewCarMaintenContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NewCarMaintenPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
