/*
 * Fills DriverCenterFragment's presenter field from a provider of DriverCenterPresenter.
 */
package dranonor.travel.driver.module.account.center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector
    implements MembersInjector<DriverCenterFragment> {
  private final Provider<DriverCenterPresenter> presenterProvider;

  public DriverCenterFragment_MembersInjector(Provider<DriverCenterPresenter> presenterProvider) {
    // This assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(
      Provider<DriverCenterPresenter> presenterProvider) {
    return new DriverCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so repeated injection can set a different presenter
    // instance.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does not check instance for null.
   */
  public static void injectPresenter(
      DriverCenterFragment instance, Provider<DriverCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
