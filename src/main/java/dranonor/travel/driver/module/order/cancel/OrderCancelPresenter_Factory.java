/*
 * Builds an order-cancel presenter. Each get() takes a user repository, a view and an order
 * repository from their providers and constructs the presenter with them. It then runs the members
 * injector on the new presenter so that any injected fields are filled after construction. The
 * static create method only wraps the constructor.
 */
package dranonor.travel.driver.module.order.cancel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  private final MembersInjector<OrderCancelPresenter> membersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<OrderCancelContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise null
    // providers are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // injectMembers returns the same presenter it was given, so the caller receives the
    // constructed instance after its fields are injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderCancelPresenter(
            userRepositoryProvider.get(), viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderCancelPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider, orderRepositoryProvider);
  }
}
