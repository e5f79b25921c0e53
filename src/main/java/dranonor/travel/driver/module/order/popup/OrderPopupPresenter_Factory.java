/*
 * Builds OrderPopupPresenter instances for Dagger. Each get() pulls a view and four repositories
 * from their providers, calls the injecting constructor, and then lets the members injector fill
 * any injectable members of the new presenter. Nothing is cached, so every call to get() produces
 * a separate presenter. create is a static shortcut to the constructor.
 */
package dranonor.travel.driver.module.order.popup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  /**
   * Applied after construction, so member injection works on a presenter that is already built.
   */
  private final MembersInjector<OrderPopupPresenter> membersInjector;
  private final Provider<OrderPopupContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DispatchRepository> dispatchRepositoryProvider;
  private final Provider<DutyRepository> dutyRepositoryProvider;

  public OrderPopupPresenter_Factory(
      MembersInjector<OrderPopupPresenter> membersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public OrderPopupPresenter get() {
    // Providers are queried in the constructor's parameter order, the view first and then the
    // order, user, dispatch and duty repositories.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderPopupPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            dispatchRepositoryProvider.get(),
            dutyRepositoryProvider.get()));
  }

  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> membersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new OrderPopupPresenter_Factory(
        membersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        dispatchRepositoryProvider,
        dutyRepositoryProvider);
  }
}
