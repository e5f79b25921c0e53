/*
 * Turns OrderListModule's provideView into a provider that fails with a message if the module
 * returns null. It also offers a static helper that calls the method directly, without that check.
 * Each get asks the module again, and the module returns the same stored view every time.
 */
package dranonor.travel.driver.module.order.list.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.list.OrderListContract;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OrderListModule_ProvideOrderListContractViewFactory
    implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {  
      assert module != null;
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.View> create(OrderListModule module) {  
      return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }

  /** Proxies {@link OrderListModule#provideView()}. */
  public static OrderListContract.View proxyProvideView(OrderListModule instance) {  
    return instance.provideView();
  }
}
