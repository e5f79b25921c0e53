/*
 * Fills AboutActivity's package-private userRepository field from a Provider. create wraps the
 * constructor. injectMembers rejects a null activity with NullPointerException before calling the
 * provider. The static injectUserRepository makes the same assignment without that check.
 */
package dranonor.travel.driver.module.main.mine.setting.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AboutActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AboutActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one repository depends on the
    // provider.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      AboutActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
