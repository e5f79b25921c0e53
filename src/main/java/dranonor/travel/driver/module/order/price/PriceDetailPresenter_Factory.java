/*
 * Builds the price-detail presenter for Dagger from its view, order repository and user repository
 * providers. It then runs members injection on the new instance before returning it. get simply
 * delegates to createPresenter. Because every call asks the providers again, a new presenter is
 * made each time unless the component scopes it. The static create method is a thin wrapper around
 * the constructor.
 */
package dranonor.travel.driver.module.order.price;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  private final MembersInjector<PriceDetailPresenter> membersInjector;

  private final Provider<PriceDetailContract.View> view;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PriceDetailPresenter_Factory(
      MembersInjector<PriceDetailPresenter> membersInjector,
      Provider<PriceDetailContract.View> view,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks take effect only when assertions are enabled. Without them, a null
    // provider is stored and fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert view != null;
    this.view = view;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceDetailPresenter get() {
    return createPresenter();
  }

  public PriceDetailPresenter createPresenter() {
    // Members injection runs after the three-argument constructor, so any injected fields are set
    // after the constructor has assigned its own.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PriceDetailPresenter(
            view.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PriceDetailPresenter> create(
      MembersInjector<PriceDetailPresenter> membersInjector,
      Provider<PriceDetailContract.View> view,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        membersInjector, view, orderRepositoryProvider, userRepositoryProvider);
  }
}
