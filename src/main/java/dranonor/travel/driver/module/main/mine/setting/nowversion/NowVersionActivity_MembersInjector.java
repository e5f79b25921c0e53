/*
 * Fills NowVersionActivity's package-private userRepository field from a Provider. create wraps
 * the constructor. injectMembers throws NullPointerException for a null activity before calling
 * the provider. The static injectUserRepository makes the same assignment without that check.
 */
package dranonor.travel.driver.module.main.mine.setting.nowversion;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NowVersionActivity_MembersInjector implements MembersInjector<NowVersionActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public NowVersionActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails at the first get.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<NowVersionActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new NowVersionActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(NowVersionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so repeated injection may assign a different
    // repository.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      NowVersionActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
