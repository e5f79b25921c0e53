/*
 * Carries the screen into the Dagger graph as WithdrawaleRecordContract.View, which the component
 * reads through the generated provider factory.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

@dagger.Module
public class WithdrawaleRecordModule {

    /**
     * The screen passed in here becomes the presenter's view. A null view makes provision throw.
     */
    private WithdrawaleRecordContract.View view;

    /**
     * The view is stored as given with no check; null is caught only when it is provided.
     */
    public WithdrawaleRecordModule(WithdrawaleRecordContract.View view) {
        this.view = view;
    }

    @Provides
    WithdrawaleRecordContract.View provideWithdrawaleRecordContractView() {
        return view;
    }

}
