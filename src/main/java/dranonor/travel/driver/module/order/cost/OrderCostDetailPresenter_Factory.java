/*
 * Creates cost-detail presenters. Each get() asks the three providers for a value and calls the
 * presenter constructor with the view, order repository and user repository in that order. It then
 * passes the new object through the members injector before returning it. The constructor checks
 * its four arguments for null only when assertions are enabled. create() is a static shortcut to
 * the constructor.
 */
package dranonor.travel.driver.module.order.cost;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderCostDetailPresenter_Factory implements Factory<OrderCostDetailPresenter> {
  private final MembersInjector<OrderCostDetailPresenter> orderCostDetailPresenterMembersInjector;

  private final Provider<OrderCostDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderCostDetailPresenter_Factory(
      MembersInjector<OrderCostDetailPresenter> orderCostDetailPresenterMembersInjector,
      Provider<OrderCostDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only with assertions enabled; without them a null provider fails on the
    // first get().
    assert orderCostDetailPresenterMembersInjector != null;
    this.orderCostDetailPresenterMembersInjector = orderCostDetailPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderCostDetailPresenter get() {
    // Builds a new presenter on every call. Providers are asked in argument order, and members
    // injection runs on the finished object, after the constructor.
    return MembersInjectors.injectMembers(
        orderCostDetailPresenterMembersInjector,
        new OrderCostDetailPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Callers pass the members injector to use, for example MembersInjectors.noOp() when the
   * presenter needs only constructor injection.
   */
  public static Factory<OrderCostDetailPresenter> create(
      MembersInjector<OrderCostDetailPresenter> orderCostDetailPresenterMembersInjector,
      Provider<OrderCostDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderCostDetailPresenter_Factory(
        orderCostDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
