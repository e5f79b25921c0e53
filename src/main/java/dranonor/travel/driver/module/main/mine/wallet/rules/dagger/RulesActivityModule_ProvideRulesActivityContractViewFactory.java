/*
 * Adapts RulesActivityModule's view method into a Factory that serves as the view provider; get
 * reads the module on every call and rejects a null view.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.wallet.rules.RulesContract;

public final class RulesActivityModule_ProvideRulesActivityContractViewFactory
        implements Factory<RulesContract.View> {
    private final RulesActivityModule module;

    public RulesActivityModule_ProvideRulesActivityContractViewFactory(RulesActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RulesContract.View get() {
        // A module built with a null view makes every get throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.provideRulesActivityContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RulesContract.View> create(RulesActivityModule module) {
        return new RulesActivityModule_ProvideRulesActivityContractViewFactory(module);
    }

    /** Proxies {@link RulesActivityModule#provideRulesActivityContractView()}. */
    public static RulesContract.View proxyProvideRulesActivityContractView(RulesActivityModule instance) {
        // Unlike get, this returns the module's value without the null check.
        return instance.provideRulesActivityContractView();
    }
}
