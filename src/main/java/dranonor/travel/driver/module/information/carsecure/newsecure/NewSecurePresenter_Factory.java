/*
 * Builds a new NewSecurePresenter on each get call. It takes the current view and repository from
 * their providers, passes them to the constructor and then runs the members injector on the new
 * instance.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NewSecurePresenter_Factory implements Factory<NewSecurePresenter> {
  private final MembersInjector<NewSecurePresenter> membersInjector;

  private final Provider<NewSecureContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewSecurePresenter_Factory(
      MembersInjector<NewSecurePresenter> membersInjector,
      Provider<NewSecureContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Asserts only run when the JVM enables them. Without that, a null provider is stored and
    // fails later with a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewSecurePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NewSecurePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as
   * Factory<NewSecurePresenter>.
   */
  public static Factory<NewSecurePresenter> create(
      MembersInjector<NewSecurePresenter> membersInjector,
      Provider<NewSecureContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NewSecurePresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
