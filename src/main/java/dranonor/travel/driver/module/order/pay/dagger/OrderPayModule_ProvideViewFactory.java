/*
 * Wraps OrderPayModule.provideView as a Factory so the component can request the view on demand.
 * get calls the module each time and turns null into a NullPointerException, while
 * proxyProvideView calls the module directly without that check.
 */
package dranonor.travel.driver.module.order.pay.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.pay.OrderPayContract;

public final class OrderPayModule_ProvideViewFactory implements Factory<OrderPayContract.View> {
  private final OrderPayModule module;

  public OrderPayModule_ProvideViewFactory(OrderPayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderPayContract.View get() {
    // The module returns the same stored field each time, so repeated calls yield the same view
    // object.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPayContract.View> create(OrderPayModule module) {
    return new OrderPayModule_ProvideViewFactory(module);
  }

  /** Proxies {@link OrderPayModule#provideView()}. */
  public static OrderPayContract.View proxyProvideView(OrderPayModule instance) {
    return instance.provideView();
  }
}
