/*
 * Keeps the view passed in at construction and returns that same instance every time the graph
 * asks for a select-bank contract view.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.wallet.selectbank.SelectBankContract;

@dagger.Module
public class SelectBankModule {

    /**
     * Stored as given. A null view is not checked here and only fails later, when the factory's
     * get runs.
     */
    private SelectBankContract.View view;

    public SelectBankModule(SelectBankContract.View view) {
        this.view = view;
    }

    @Provides
    SelectBankContract.View provideView() {
        return view;
    }
}
