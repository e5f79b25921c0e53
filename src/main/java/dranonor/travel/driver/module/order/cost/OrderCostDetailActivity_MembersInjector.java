/*
 * Sets the activity's @Inject presenter field from a provider. injectMembers rejects a null
 * activity with NullPointerException and asks the provider on every call. injectPresenter does the
 * same assignment without the null check.
 */
package dranonor.travel.driver.module.order.cost;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCostDetailActivity_MembersInjector
    implements MembersInjector<OrderCostDetailActivity> {
  private final Provider<OrderCostDetailPresenter> presenterProvider;

  public OrderCostDetailActivity_MembersInjector(
      Provider<OrderCostDetailPresenter> presenterProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCostDetailActivity> create(
      Provider<OrderCostDetailPresenter> presenterProvider) {
    return new OrderCostDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCostDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderCostDetailActivity instance, Provider<OrderCostDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
