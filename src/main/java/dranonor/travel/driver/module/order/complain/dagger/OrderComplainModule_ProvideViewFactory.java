/*
 * Supplies the view binding by calling provideView() on the module it was created with. get()
 * throws NullPointerException with a message if that returns null. create() is the entry the
 * component uses, while proxyProvideView() calls the module directly without the null check.
 */
package dranonor.travel.driver.module.order.complain.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.complain.OrderComplainContract;

public final class OrderComplainModule_ProvideViewFactory
    implements Factory<OrderComplainContract.View> {
  private final OrderComplainModule module;

  public OrderComplainModule_ProvideViewFactory(OrderComplainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderComplainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderComplainContract.View> create(OrderComplainModule module) {
    return new OrderComplainModule_ProvideViewFactory(module);
  }

  public static OrderComplainContract.View proxyProvideView(OrderComplainModule instance) {
    return instance.provideView();
  }
}
