/*
 * Sets FirstLoginActivity's userRepository field from a provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectUserRepository sets the field
 * without that check.
 */
package dranonor.travel.driver.module.account.firstlogin;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class FirstLoginActivity_MembersInjector
    implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider anew, so which instance is stored depends on how that
    // provider is scoped.
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Static single-field variant for callers that hold a provider but no injector instance.
   */
  public static void injectUserRepository(
      FirstLoginActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
