/*
 * Injects the presenter into NewTrainingActivity. Each injection takes one presenter from the
 * provider and assigns it to the activity's package-visible field.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTrainingActivity_MembersInjector
    implements MembersInjector<NewTrainingActivity> {
  private final Provider<NewTrainingPresenter> presenterProvider;

  public NewTrainingActivity_MembersInjector(Provider<NewTrainingPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewTrainingActivity> create(
      Provider<NewTrainingPresenter> presenterProvider) {
    return new NewTrainingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewTrainingActivity instance) {
    // A null target fails with NullPointerException before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does no null check on the activity.
   */
  public static void injectPresenter(
      NewTrainingActivity instance, Provider<NewTrainingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
