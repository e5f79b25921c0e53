/*
 * Carries the screen's view into the graph: the view given to the constructor is handed back
 * unchanged each time provideView() is called.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

/**
 * @描述: {@link WithdrawDetailsComponent}
 *
 */

@Module
public class WithdrawDetailsModule {
    private WithdrawDetailsContract.View contractView;

    public WithdrawDetailsModule(WithdrawDetailsContract.View contractView) {
        // No null check here. A null view is only caught when the factory's get() runs
        // checkNotNull on provideView().
        this.contractView = contractView;
    }

    @Provides
    WithdrawDetailsContract.View provideView() {
        return contractView;
    }
}
