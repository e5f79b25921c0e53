/*
 * Adapts OrderCancelModule.provideView() to a Factory: get() asks the module on each call and
 * rejects a null view, and create() is the entry the component uses when wiring.
 */
package dranonor.travel.driver.module.order.cancel.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.cancel.OrderCancelContract;

public final class OrderCancelModule_ProvideViewFactory implements Factory<OrderCancelContract.View> {
  private final OrderCancelModule module;

  public OrderCancelModule_ProvideViewFactory(OrderCancelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderCancelContract.View get() {
    // A module built with a null view constructs fine but fails here with NullPointerException on
    // the first get().
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
    return new OrderCancelModule_ProvideViewFactory(module);
  }

  /** Proxies {@link OrderCancelModule#provideView()}. */
  public static OrderCancelContract.View proxyProvideView(OrderCancelModule instance) {
    // Unlike get(), there is no null check: a null view is returned as is.
    return instance.provideView();
  }
}
