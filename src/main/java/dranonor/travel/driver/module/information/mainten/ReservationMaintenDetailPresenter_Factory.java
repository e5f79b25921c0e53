/*
 * Builds a ReservationMaintenDetailPresenter for Dagger. Each get call pulls a view and a
 * UserRepository from their providers and passes them to the constructor. It then runs the members
 * injector on the new instance before returning it. Nothing is cached here, so each get yields a
 * separate presenter, and create is a static shorthand for the constructor.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class ReservationMaintenDetailPresenter_Factory implements Factory<ReservationMaintenDetailPresenter> {
  private final MembersInjector<ReservationMaintenDetailPresenter> membersInjector;

  private final Provider<ReservationMaintenDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReservationMaintenDetailPresenter_Factory(MembersInjector<ReservationMaintenDetailPresenter> membersInjector, Provider<ReservationMaintenDetailContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReservationMaintenDetailPresenter get() {
    // Members injection runs after construction, so any injected members are set on an object
    // whose constructor fields are already filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReservationMaintenDetailPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ReservationMaintenDetailPresenter> create(MembersInjector<ReservationMaintenDetailPresenter> membersInjector, Provider<ReservationMaintenDetailContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
    return new ReservationMaintenDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
