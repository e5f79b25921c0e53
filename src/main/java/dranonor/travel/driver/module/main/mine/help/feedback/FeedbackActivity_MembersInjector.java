/*
 * Fills FeedbackActivity's presenter field from a Provider. injectMembers rejects a null activity
 * with NullPointerException, then assigns presenterProvider.get(). injectPresenter performs the
 * same assignment with a caller-supplied provider and no null check.
 */
package dranonor.travel.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field has no access modifier, so it is package-private. That is why this class
    // sits in the same package and can assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FeedbackActivity instance, Provider<FeedbackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
