/*
 * Injects a UserRepository into an AMapFragment. Both paths read from the provider at call time:
 * the instance method checks the fragment for null, and the static helper sets the field directly.
 */
package dranonor.travel.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AMapFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AMapFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AMapFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    // A null fragment fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * This helper has no null check, so a null instance throws a bare NullPointerException from the
   * assignment.
   */
  public static void injectUserRepository(
      AMapFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
