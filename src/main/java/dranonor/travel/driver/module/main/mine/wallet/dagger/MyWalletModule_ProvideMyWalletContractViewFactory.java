/*
 * Factory that exposes a MyWalletModule's view to the graph; each get asks the module again and
 * throws if the module returns null.
 */
package dranonor.travel.driver.module.main.mine.wallet.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.wallet.MyWalletContract;

public final class MyWalletModule_ProvideMyWalletContractViewFactory implements Factory<MyWalletContract.View> {
    private final MyWalletModule module;

    public MyWalletModule_ProvideMyWalletContractViewFactory(MyWalletModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MyWalletContract.View get() {
        // A module built with a null view fails here with NullPointerException and this message,
        // during injection and not at a later use of the view.
        return Preconditions.checkNotNull(
                module.provideMyWalletContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyWalletContract.View> create(MyWalletModule module) {
        return new MyWalletModule_ProvideMyWalletContractViewFactory(module);
    }

    /**
     * Proxies {@link MyWalletModule#provideMyWalletContractView()}.
     */
    public static MyWalletContract.View proxyProvideMyWalletContractView(MyWalletModule instance) {
        // Reaches the module's provider method directly, skipping the null check that get
        // performs.
        return instance.provideMyWalletContractView();
    }
}
