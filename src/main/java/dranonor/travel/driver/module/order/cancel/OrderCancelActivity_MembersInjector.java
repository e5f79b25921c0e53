/*
 * Fills the presenter field of an order-cancel activity from a Provider, either through an
 * instance built once around the provider or through the static injectPresenter helper. Both paths
 * call get() on the provider each time they inject, so the provider's own scoping decides whether
 * instances are shared.
 */
package dranonor.travel.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> presenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> presenterProvider) {
    return new OrderCancelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    // A null target fails at once with a NullPointerException instead of leaving the field unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderCancelActivity instance, Provider<OrderCancelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
