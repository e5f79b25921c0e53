/*
 * Fills AccidentReportDetailActivity's @Inject presenter field from a Provider when the
 * component's inject runs. Direct assignment works because the field is package-visible and this
 * class shares its package.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccidentReportDetailActivity_MembersInjector implements MembersInjector<AccidentReportDetailActivity> {
  private final Provider<AccidentReportDetailPresenter> presenterProvider;

  public AccidentReportDetailActivity_MembersInjector(Provider<AccidentReportDetailPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccidentReportDetailActivity> create(Provider<AccidentReportDetailPresenter> presenterProvider) {  
      return new AccidentReportDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccidentReportDetailActivity instance) {  
    // A null instance fails here with a clear message rather than deeper in the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Gets a presenter from the provider on every call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AccidentReportDetailActivity instance, Provider<AccidentReportDetailPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
