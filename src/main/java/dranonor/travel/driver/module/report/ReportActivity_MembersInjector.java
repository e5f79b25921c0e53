/*
 * Fills the userRepository field of a ReportActivity from a provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectUserRepository sets the same field
 * without that check. Both call get() again on each use.
 */
package dranonor.travel.driver.module.report;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

@SuppressWarnings("unchecked")
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ReportActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ReportActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must stay visible within this package.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserRepository(
      ReportActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
