/*
 * Sets an InnerNewPwdActivity's userRepository field from the Provider given at construction,
 * calling get() on each injection.
 */
package dranonor.travel.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class InnerNewPwdActivity_MembersInjector implements MembersInjector<InnerNewPwdActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InnerNewPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InnerNewPwdActivity> create(Provider<UserRepository> userRepositoryProvider) {
      return new InnerNewPwdActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InnerNewPwdActivity instance) {
    // A null activity is rejected with an explicit message; the static injectUserRepository has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(InnerNewPwdActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
