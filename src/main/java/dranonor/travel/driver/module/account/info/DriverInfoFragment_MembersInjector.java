/*
 * Sets DriverInfoFragment.presenter from a provider; the component builds that provider around
 * DriverInfoPresenter_Factory.
 */
package dranonor.travel.driver.module.account.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverInfoFragment_MembersInjector
    implements MembersInjector<DriverInfoFragment> {
  private final Provider<DriverInfoPresenter> presenterProvider;

  public DriverInfoFragment_MembersInjector(Provider<DriverInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverInfoFragment> create(
      Provider<DriverInfoPresenter> presenterProvider) {
    return new DriverInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverInfoFragment instance) {
    // Rejects null with NullPointerException before touching the provider, so no presenter is
    // built for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DriverInfoFragment instance, Provider<DriverInfoPresenter> presenterProvider) {
    // Static path without the null check. Each call asks the provider again, which, with the
    // factory, means a new presenter.
    instance.presenter = presenterProvider.get();
  }
}
