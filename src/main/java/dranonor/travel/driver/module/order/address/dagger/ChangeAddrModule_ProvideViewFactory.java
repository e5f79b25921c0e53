/*
 * Dagger factory that supplies the ChangeAddrContract.View held by a ChangeAddrModule. get and
 * provideView both delegate to the module and turn a null result into a NullPointerException
 * through Preconditions.checkNotNull. proxyProvideView calls the module directly without that
 * check.
 */
package dranonor.travel.driver.module.order.address.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.order.address.ChangeAddrContract;

public final class ChangeAddrModule_ProvideViewFactory
        implements Factory<ChangeAddrContract.View> {

    private final ChangeAddrModule module;

    public ChangeAddrModule_ProvideViewFactory(ChangeAddrModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangeAddrContract.View get() {
        return provideView();
    }

    public ChangeAddrContract.View provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeAddrContract.View> create(ChangeAddrModule module) {
        return new ChangeAddrModule_ProvideViewFactory(module);
    }

    public static ChangeAddrContract.View proxyProvideView(ChangeAddrModule instance) {
        return instance.provideView();
    }
}
