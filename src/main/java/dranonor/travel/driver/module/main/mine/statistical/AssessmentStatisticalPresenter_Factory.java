/*
 * Creates AssessmentStatisticalPresenter instances for injection. Each get call builds a new
 * presenter from the repository and view providers, then runs membersInjector on it before
 * returning it. The static create wraps the same three arguments into a factory.
 */
package dranonor.travel.driver.module.main.mine.statistical;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class AssessmentStatisticalPresenter_Factory implements Factory<AssessmentStatisticalPresenter> {
  private final MembersInjector<AssessmentStatisticalPresenter> membersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  public AssessmentStatisticalPresenter_Factory(
      MembersInjector<AssessmentStatisticalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    // These asserts only check for null when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessmentStatisticalPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same instance, so get hands back a presenter whose constructor arguments and members are
    // both filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AssessmentStatisticalPresenter(
            userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<AssessmentStatisticalPresenter> create(
      MembersInjector<AssessmentStatisticalPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider);
  }
}
