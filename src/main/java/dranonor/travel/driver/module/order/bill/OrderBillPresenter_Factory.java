/*
 * Builds a new OrderBillPresenter on each get call, taking the view and the UserRepository from
 * their providers. It then runs the members injector on the new instance before returning it. The
 * asserts check the three providers only when Java assertions are enabled.
 */
package dranonor.travel.driver.module.order.bill;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class OrderBillPresenter_Factory implements Factory<OrderBillPresenter> {
  private final MembersInjector<OrderBillPresenter> membersInjector;

  private final Provider<OrderBillContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderBillPresenter_Factory(
      MembersInjector<OrderBillPresenter> membersInjector,
      Provider<OrderBillContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderBillPresenter get() {
    // The constructor runs first, and the members injector then works on the presenter it has just
    // built.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderBillPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<OrderBillPresenter> create(
      MembersInjector<OrderBillPresenter> membersInjector,
      Provider<OrderBillContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderBillPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
