/*
 * Wraps OrderDetailModule.provideView as a Dagger Factory, so the view can be supplied through a
 * Provider. get asks the module on each call and throws if it returns null. proxyProvideView calls
 * the module directly, without that check.
 */
package dranonor.travel.driver.module.order.detail.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.detail.OrderDetailContract;

public final class OrderDetailModule_ProvideOrderDetailContractViewFactory implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
  }

  /** Proxies {@link OrderDetailModule#provideView()}. */
  public static OrderDetailContract.View proxyProvideView(OrderDetailModule instance) {
    return instance.provideView();
  }
}
