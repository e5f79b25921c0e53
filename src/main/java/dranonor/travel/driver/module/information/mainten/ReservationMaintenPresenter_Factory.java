/*
 * Builds a ReservationMaintenPresenter for Dagger. Each get call takes a view and a UserRepository
 * from their providers, constructs the presenter and runs the members injector on it before
 * returning it. No instance is kept, so each get yields a new presenter, along with its own
 * currentPage.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class ReservationMaintenPresenter_Factory implements Factory<ReservationMaintenPresenter> {
  private final MembersInjector<ReservationMaintenPresenter> membersInjector;

  private final Provider<ReservationMaintenContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReservationMaintenPresenter_Factory(MembersInjector<ReservationMaintenPresenter> membersInjector, Provider<ReservationMaintenContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReservationMaintenPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReservationMaintenPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ReservationMaintenPresenter> create(MembersInjector<ReservationMaintenPresenter> membersInjector, Provider<ReservationMaintenContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new ReservationMaintenPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
