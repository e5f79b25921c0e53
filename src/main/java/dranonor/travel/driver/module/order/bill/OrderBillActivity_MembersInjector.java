/*
 * Fills OrderBillActivity's presenter field from a provider. injectMembers rejects a null activity
 * with a NullPointerException. injectPresenter makes the same assignment without that check.
 */
package dranonor.travel.driver.module.order.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBillActivity_MembersInjector implements MembersInjector<OrderBillActivity> {
  private final Provider<OrderBillPresenter> presenterProvider;

  public OrderBillActivity_MembersInjector(Provider<OrderBillPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider fails when
    // get is first called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderBillActivity> create(Provider<OrderBillPresenter> presenterProvider) {
    return new OrderBillActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderBillActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so its scope decides whether the same presenter is
    // shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OrderBillActivity instance, Provider<OrderBillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
