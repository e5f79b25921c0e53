/*
 * Builds AccidentReportDetailPresenter instances. The three providers are captured once. Each get
 * call pulls a view and a repository from them, constructs a new presenter and runs it through the
 * members injector before returning it. create is a static shorthand for the constructor.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class AccidentReportDetailPresenter_Factory implements Factory<AccidentReportDetailPresenter> {
  private final MembersInjector<AccidentReportDetailPresenter> membersInjector;

  private final Provider<AccidentReportDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AccidentReportDetailPresenter_Factory(
      MembersInjector<AccidentReportDetailPresenter> membersInjector,
      Provider<AccidentReportDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccidentReportDetailPresenter get() {
    // Constructor injection happens first and member injection second. The shown components pass
    // MembersInjectors.noOp() here, so the presenter comes back exactly as constructed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccidentReportDetailPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<AccidentReportDetailPresenter> create(
      MembersInjector<AccidentReportDetailPresenter> membersInjector,
      Provider<AccidentReportDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AccidentReportDetailPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider);
  }
}
