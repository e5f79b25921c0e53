/*
 * Supplies the withdrawal view to the object graph. The instance passed to the constructor is
 * returned on every provide call, so one module instance serves one screen.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

@dagger.Module
public class WithdrawalModule {

    private WithdrawalContract.View view;

    public WithdrawalModule(WithdrawalContract.View view) {
        this.view = view;
    }

    @Provides
    WithdrawalContract.View provideWithdrawalContractView() {
        return view;
    }

}
