/*
 * Dagger factory that builds a new OrderBeginPresenter on each get call from four providers and
 * then passes it through the members injector. create is the static entry point the component uses
 * to obtain it.
 */
package dranonor.travel.driver.module.order.begin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderBeginPresenter_Factory implements Factory<OrderBeginPresenter> {
  /**
   * Runs after construction; the order-begin component passes a no-op injector, so only
   * constructor injection takes effect there.
   */
  private final MembersInjector<OrderBeginPresenter> membersInjector;

  private final Provider<OrderBeginContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public OrderBeginPresenter_Factory(
      MembersInjector<OrderBeginPresenter> membersInjector,
      Provider<OrderBeginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    // These asserts check for null arguments only when Java assertions are enabled; otherwise a
    // null provider fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public OrderBeginPresenter get() {
    // Each call resolves all four providers anew, in the constructor's order of view, user, order
    // and dispatch, and returns the instance that injectMembers hands back.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderBeginPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            dispatchRepositoryProvider.get()));
  }

  public static Factory<OrderBeginPresenter> create(
      MembersInjector<OrderBeginPresenter> membersInjector,
      Provider<OrderBeginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new OrderBeginPresenter_Factory(
        membersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        dispatchRepositoryProvider);
  }
}
