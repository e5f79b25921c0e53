/*
 * Adapts WithdrawDetailsModule.provideView() to a Factory so the presenter provider can pull the
 * view on demand. get() adds a null check on top of the module's method, create() is the entry
 * point the component uses, and proxyProvideView() calls the module directly with no check.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

public final class WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory implements Factory<WithdrawDetailsContract.View> {
    private final WithdrawDetailsModule module;

    public WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(WithdrawDetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WithdrawDetailsContract.View get() {
        // A null view from the module becomes a NullPointerException with this message, so the
        // presenter is never handed null through this path.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithdrawDetailsContract.View> create(WithdrawDetailsModule module) {
        return new WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(module);
    }

    /**
     * Proxies {@link WithdrawDetailsModule#provideView()}.
     */
    public static WithdrawDetailsContract.View proxyProvideView(WithdrawDetailsModule instance) {
        // Unlike get(), this returns whatever provideView() gives, null included.
        return instance.provideView();
    }
}
