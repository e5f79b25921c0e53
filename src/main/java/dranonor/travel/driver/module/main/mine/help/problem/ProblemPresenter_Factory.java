/*
 * Creates ProblemPresenter instances. Each get() takes a view from the provider, constructs a new
 * presenter and runs the members injector on it before returning it.
 */
package dranonor.travel.driver.module.main.mine.help.problem;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProblemPresenter_Factory implements Factory<ProblemPresenter> {
  private final MembersInjector<ProblemPresenter> membersInjector;

  private final Provider<ProblemContract.View> viewProvider;

  public ProblemPresenter_Factory(
      MembersInjector<ProblemPresenter> membersInjector,
      Provider<ProblemContract.View> viewProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProblemPresenter get() {
    // No instance is cached: every call builds a new presenter and asks the view provider again.
    return MembersInjectors.injectMembers(
        membersInjector, new ProblemPresenter(viewProvider.get()));
  }

  public static Factory<ProblemPresenter> create(
      MembersInjector<ProblemPresenter> membersInjector,
      Provider<ProblemContract.View> viewProvider) {
    return new ProblemPresenter_Factory(membersInjector, viewProvider);
  }
}
