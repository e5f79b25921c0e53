/*
 * Dagger module that keeps the BillContract.View given at construction and hands that same
 * instance out whenever the graph asks for the view.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.wallet.bill.BillContract;

@dagger.Module
public class BillModule {

    private BillContract.View view;

    public BillModule(BillContract.View view) {
        this.view = view;
    }

    @Provides
    BillContract.View provideBillContractView() {
        return view;
    }
}
