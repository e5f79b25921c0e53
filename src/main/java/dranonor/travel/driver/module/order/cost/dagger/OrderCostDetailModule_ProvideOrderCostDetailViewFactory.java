/*
 * Turns OrderCostDetailModule's view method into a Factory. Each get() calls
 * provideOrderCostDetailView on the held module and throws a NullPointerException with a message
 * if that method returns null.
 */
package dranonor.travel.driver.module.order.cost.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.cost.OrderCostDetailContract;

@SuppressWarnings("unchecked")
public final class OrderCostDetailModule_ProvideOrderCostDetailViewFactory
        implements Factory<OrderCostDetailContract.View> {
    private final OrderCostDetailModule module;

    public OrderCostDetailModule_ProvideOrderCostDetailViewFactory(OrderCostDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderCostDetailContract.View get() {
        return Preconditions.checkNotNull(
                module.provideOrderCostDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry used by DaggerOrderCostDetailComponent.initialize; the module must be non-null,
     * and the assert checks this only when assertions are enabled.
     */
    public static Factory<OrderCostDetailContract.View> create(OrderCostDetailModule module) {
        return new OrderCostDetailModule_ProvideOrderCostDetailViewFactory(module);
    }
}
