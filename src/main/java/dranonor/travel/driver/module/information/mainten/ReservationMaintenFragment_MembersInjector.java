/*
 * Fills the presenter field of a ReservationMaintenFragment with a fresh value from the provider
 * on each call. The static injectPresenter does the same with any given provider, without the null
 * check.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationMaintenFragment_MembersInjector implements MembersInjector<ReservationMaintenFragment> {
  private final Provider<ReservationMaintenPresenter> provider;

  public ReservationMaintenFragment_MembersInjector(Provider<ReservationMaintenPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ReservationMaintenFragment> create(Provider<ReservationMaintenPresenter> provider) {
    return new ReservationMaintenFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ReservationMaintenFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static void injectPresenter(ReservationMaintenFragment instance, Provider<ReservationMaintenPresenter> provider) {
    instance.presenter = provider.get();
  }
}
