/*
 * Builds a presenter from three providers, one each for the view, the order repository and the
 * user repository, and passes it through a members injector before returning it. Every get
 * constructs a new presenter and asks each provider again, so any sharing of instances comes from
 * the providers themselves. The constructor asserts that each argument is non-null, which only
 * takes effect when assertions are enabled.
 */
package dranonor.travel.driver.module.order.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;

  private final Provider<OrderListContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {  
      assert membersInjector != null;
    this.membersInjector = membersInjector;
      assert viewProvider != null;
    this.viewProvider = viewProvider;
      assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
      assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderListPresenter get() {  
    // The component passes a no-op members injector, so the presenter is returned exactly as
    // constructed.
    return MembersInjectors.injectMembers(membersInjector, new OrderListPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {  
      return new OrderListPresenter_Factory(membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
