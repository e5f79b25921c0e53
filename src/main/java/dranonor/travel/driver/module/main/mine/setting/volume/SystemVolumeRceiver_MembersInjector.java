/*
 * Fills the userRepository field of a SystemVolumeRceiver from a provider. injectMembers checks
 * the target for null first. The static injectUserRepository writes the field directly and makes
 * no such check.
 */
package dranonor.travel.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class SystemVolumeRceiver_MembersInjector
    implements MembersInjector<SystemVolumeRceiver> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SystemVolumeRceiver_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // The assert only runs when Java assertions are enabled. Without them a null provider is
    // stored here and fails at the first get().
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(SystemVolumeRceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<SystemVolumeRceiver> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SystemVolumeRceiver_MembersInjector(userRepositoryProvider);
  }

  public static void injectUserRepository(
      SystemVolumeRceiver instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
