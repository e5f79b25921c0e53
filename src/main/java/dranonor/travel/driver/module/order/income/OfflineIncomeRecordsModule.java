/*
 * Dagger module that holds the view handed to its constructor, so the graph can pass it to the
 * presenter's constructor.
 */
package dranonor.travel.driver.module.order.income;

import dagger.Provides;

@dagger.Module
public class OfflineIncomeRecordsModule {
    private OfflineIncomeRecordsContract.View view;

    public OfflineIncomeRecordsModule(OfflineIncomeRecordsContract.View view) {
        this.view = view;
    }

    @Provides
    public OfflineIncomeRecordsContract.View provideView() {
        return view;
    }
}
