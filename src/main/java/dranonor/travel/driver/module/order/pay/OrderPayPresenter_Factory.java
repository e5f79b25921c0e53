/*
 * Builds an OrderPayPresenter from three providers and then passes the new instance to a members
 * injector before returning it. The constructor and the static create method take the same four
 * arguments, and create is the entry point the component uses to wire it. Each get call pulls a
 * view and two repositories from the providers and constructs a new presenter, so nothing is
 * cached here.
 */
package dranonor.travel.driver.module.order.pay;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  private final MembersInjector<OrderPayPresenter> membersInjector;

  private final Provider<OrderPayContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderPayPresenter_Factory(
      MembersInjector<OrderPayPresenter> membersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider gets
    // past this point and fails later inside get.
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
  public OrderPayPresenter get() {
    // The constructor receives its arguments first, then injectMembers applies any field or method
    // injection to the finished instance and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OrderPayPresenter(viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderPayPresenter> create(
      MembersInjector<OrderPayPresenter> membersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderPayPresenter_Factory(
        membersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider);
  }
}
