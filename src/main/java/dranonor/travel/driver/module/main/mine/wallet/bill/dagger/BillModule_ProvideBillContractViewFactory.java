/*
 * Factory that wraps a BillModule so the graph can fetch the bill view on demand; each get call
 * asks the module again and rejects a null result.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.wallet.bill.BillContract;

public final class BillModule_ProvideBillContractViewFactory implements Factory<BillContract.View> {
    private final BillModule module;

    public BillModule_ProvideBillContractViewFactory(BillModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BillContract.View get() {
        // A module built with a null view fails here with NullPointerException and this message,
        // so the fault shows at injection and not at a later use.
        return Preconditions.checkNotNull(
                module.provideBillContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillContract.View> create(BillModule module) {
        return new BillModule_ProvideBillContractViewFactory(module);
    }

    /**
     * Proxies {@link BillModule#provideBillContractView()}.
     */
    public static BillContract.View proxyProvideBillContractView(BillModule instance) {
        // Calls the module directly, without the null check that get applies.
        return instance.provideBillContractView();
    }
}
