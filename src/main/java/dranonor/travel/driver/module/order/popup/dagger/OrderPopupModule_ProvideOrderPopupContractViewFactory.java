/*
 * Wraps an OrderPopupModule as a Dagger factory for OrderPopupContract.View. get() asks the module
 * on every call and rejects a null result, while proxyProvideView calls the module directly with
 * no null check.
 */
package dranonor.travel.driver.module.order.popup.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.popup.OrderPopupContract;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory
        implements Factory<OrderPopupContract.View> {
    private final OrderPopupModule module;

    public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OrderPopupContract.View get() {
        // A module built with a null view fails here, when get() is called, not when the module is
        // constructed.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {
        return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
    }

    /**
     * Proxies {@link OrderPopupModule#provideView()}.
     */
    public static OrderPopupContract.View proxyProvideView(OrderPopupModule instance) {
        return instance.provideView();
    }
}
