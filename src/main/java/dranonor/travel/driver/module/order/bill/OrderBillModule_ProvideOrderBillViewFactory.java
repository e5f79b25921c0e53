/*
 * Factory that asks OrderBillModule for the bill view on every get call. A null return is turned
 * into an error with the given message instead of being passed on.
 */
package dranonor.travel.driver.module.order.bill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderBillModule_ProvideOrderBillViewFactory implements Factory<OrderBillContract.View> {
  private final OrderBillModule module;

  public OrderBillModule_ProvideOrderBillViewFactory(OrderBillModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderBillContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderBillView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderBillContract.View> create(OrderBillModule module) {
    return new OrderBillModule_ProvideOrderBillViewFactory(module);
  }
}
