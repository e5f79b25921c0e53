/*
 * Creates LoginPresenter objects for the injection graph. get takes one value from each of four
 * providers, passes them to the constructor in view, user, dispatch and duty order, and then runs
 * the members injector on the new presenter. create is the static entry point that
 * DaggerLoginComponent uses.
 */
package dranonor.travel.driver.module.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<LoginContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;
  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {  
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {  
    // Nothing is cached here. Each get builds a new presenter and asks every provider again.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            dispatchRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {  
    return new LoginPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, dispatchRepositoryProvider, dutyRepositoryProvider);
  }
}
