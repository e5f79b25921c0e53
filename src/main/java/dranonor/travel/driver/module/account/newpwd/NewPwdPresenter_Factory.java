/*
 * Builds a NewPwdPresenter for Dagger. Each get call takes fresh values from the repository and
 * view providers, constructs a new presenter and then passes it through the members injector.
 */
package dranonor.travel.driver.module.account.newpwd;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  private final MembersInjector<NewPwdPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewPwdContract.View> viewProvider;

  public NewPwdPresenter_Factory(
      MembersInjector<NewPwdPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
    // surfaces later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewPwdPresenter get() {
    // The presenter is not cached, so every call returns a new instance. With the noOp injector
    // that DaggerNewPwdComponent passes in, no further fields are set.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NewPwdPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<NewPwdPresenter> create(
      MembersInjector<NewPwdPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NewPwdContract.View> viewProvider) {
    return new NewPwdPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
