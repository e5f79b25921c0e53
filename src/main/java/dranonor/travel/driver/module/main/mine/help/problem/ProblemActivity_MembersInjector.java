/*
 * Fills ProblemActivity's presenter field from a provider. injectMembers first rejects a null
 * activity and then assigns a value from the provider. The static injectPresenter makes the same
 * assignment without the null check.
 */
package dranonor.travel.driver.module.main.mine.help.problem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemActivity_MembersInjector implements MembersInjector<ProblemActivity> {
  private final Provider<ProblemPresenter> presenterProvider;

  public ProblemActivity_MembersInjector(Provider<ProblemPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProblemActivity> create(
      Provider<ProblemPresenter> presenterProvider) {
    return new ProblemActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProblemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so presenter must stay visible to this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ProblemActivity instance, Provider<ProblemPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
