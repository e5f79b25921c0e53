/*
 * Sets the presenter field of ReservationMaintenDetailFragment from a provider, asking it for a
 * value on each injection. injectMembers rejects a null fragment with a NullPointerException. The
 * static injectPresenter does the same assignment without that check, so a null instance fails on
 * the field write instead.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationMaintenDetailFragment_MembersInjector
    implements MembersInjector<ReservationMaintenDetailFragment> {
  private final Provider<ReservationMaintenDetailPresenter> presenterProvider;

  public ReservationMaintenDetailFragment_MembersInjector(
      Provider<ReservationMaintenDetailPresenter> presenterProvider) {
    // This assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReservationMaintenDetailFragment> create(
      Provider<ReservationMaintenDetailPresenter> presenterProvider) {
    return new ReservationMaintenDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReservationMaintenDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReservationMaintenDetailFragment instance,
      Provider<ReservationMaintenDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
