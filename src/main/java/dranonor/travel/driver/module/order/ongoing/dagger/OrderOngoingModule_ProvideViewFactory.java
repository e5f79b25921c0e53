/*
 * Supplies the OrderOngoingContract.View binding by calling OrderOngoingModule.provideView() on
 * each get(), and turns a null view into a NullPointerException there. create() is the entry point
 * the component uses. proxyProvideView calls the module directly and returns its result without
 * the null check.
 */
package dranonor.travel.driver.module.order.ongoing.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.ongoing.OrderOngoingContract;

public final class OrderOngoingModule_ProvideViewFactory implements Factory<OrderOngoingContract.View> {
  private final OrderOngoingModule module;

  public OrderOngoingModule_ProvideViewFactory(OrderOngoingModule module) {
    // Only checked when assertions are enabled; a null module otherwise surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderOngoingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderOngoingContract.View> create(OrderOngoingModule module) {
    return new OrderOngoingModule_ProvideViewFactory(module);
  }

  /** Proxies {@link OrderOngoingModule#provideView()}. */
  public static OrderOngoingContract.View proxyProvideView(OrderOngoingModule instance) {
    return instance.provideView();
  }
}
