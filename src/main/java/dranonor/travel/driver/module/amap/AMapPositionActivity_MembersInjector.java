/*
 * Sets the userRepository field of an AMapPositionActivity from a Dagger Provider, either through
 * the MembersInjector made by create or through the static helper.
 */
package dranonor.travel.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class AMapPositionActivity_MembersInjector implements MembersInjector<AMapPositionActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AMapPositionActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    // The assert only checks when Java assertions are enabled; otherwise a null provider is stored
    // and fails at get.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AMapPositionActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AMapPositionActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AMapPositionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share one repository depends
    // on the provider.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      AMapPositionActivity instance, Provider<UserRepository> userRepositoryProvider) {
    // Unlike injectMembers this has no null check, so a null instance throws NullPointerException
    // at the assignment.
    instance.userRepository = userRepositoryProvider.get();
  }
}
