/*
 * Provider for the view binding that asks OrderBeginModule for its view on each get call.
 */
package dranonor.travel.driver.module.order.begin.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.begin.OrderBeginContract;

public final class OrderBeginModule_ProvideViewFactory implements Factory<OrderBeginContract.View> {
  private final OrderBeginModule module;

  public OrderBeginModule_ProvideViewFactory(OrderBeginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderBeginContract.View get() {
    // Throws NullPointerException with this message if the module returns a null view, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderBeginContract.View> create(OrderBeginModule module) {
    return new OrderBeginModule_ProvideViewFactory(module);
  }
}
