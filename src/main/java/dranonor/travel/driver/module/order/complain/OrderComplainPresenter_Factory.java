/*
 * Creates a new OrderComplainPresenter on every get(). It pulls the view and both repositories
 * from their providers, calls the constructor, then runs the members injector on the new instance.
 * No instance is cached, so any reuse would have to come from whatever wraps this factory.
 */
package dranonor.travel.driver.module.order.complain;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderComplainPresenter_Factory implements Factory<OrderComplainPresenter> {
  private final MembersInjector<OrderComplainPresenter> membersInjector;

  private final Provider<OrderComplainContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderComplainPresenter_Factory(
      MembersInjector<OrderComplainPresenter> membersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, on get().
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
  public OrderComplainPresenter get() {
    // Providers are called in the constructor's parameter order: view, order repository, user
    // repository. MembersInjectors.injectMembers runs the injector on the new object and returns
    // it, so a no-op injector yields the presenter as constructed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderComplainPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry used when a component wires its graph; it builds the same factory as the
   * constructor.
   */
  public static Factory<OrderComplainPresenter> create(
      MembersInjector<OrderComplainPresenter> membersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderComplainPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
