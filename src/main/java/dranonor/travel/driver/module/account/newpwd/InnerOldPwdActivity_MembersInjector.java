/*
 * Sets an InnerOldPwdActivity's userRepository field from the Provider held since construction,
 * calling get() once per injection.
 */
package dranonor.travel.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class InnerOldPwdActivity_MembersInjector implements MembersInjector<InnerOldPwdActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public InnerOldPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // Enforced only when assertions are enabled, so a null provider can otherwise slip through
    // until the first injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InnerOldPwdActivity> create(Provider<UserRepository> userRepositoryProvider) {
      return new InnerOldPwdActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(InnerOldPwdActivity instance) {
    // Null targets fail with an explicit message; injectUserRepository skips this check and would
    // fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(InnerOldPwdActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
