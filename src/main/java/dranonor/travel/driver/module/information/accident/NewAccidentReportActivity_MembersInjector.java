/*
 * Sets NewAccidentReportActivity's presenter field from a provider. injectMembers rejects a null
 * activity and then assigns a freshly obtained presenter; injectPresenter makes the same
 * assignment without the null check. The field is written directly, so it must stay non-private
 * and in this package.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAccidentReportActivity_MembersInjector
    implements MembersInjector<NewAccidentReportActivity> {
  private final Provider<NewAccidentReportPresenter> presenterProvider;

  public NewAccidentReportActivity_MembersInjector(
      Provider<NewAccidentReportPresenter> presenterProvider) {
    // With assertions disabled, a null provider is only caught when injection calls get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewAccidentReportActivity> create(
      Provider<NewAccidentReportPresenter> presenterProvider) {
    return new NewAccidentReportActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewAccidentReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewAccidentReportActivity instance, Provider<NewAccidentReportPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
