/*
 * Dagger component that builds the income-records screen from OfflineIncomeRecordsModule plus
 * AppComponent's bindings and injects OfflineIncomeRecordsActivity.
 */
package dranonor.travel.driver.module.order.income;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@Component(modules = OfflineIncomeRecordsModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface OfflineIncomeRecordsComponent {
    void inject(OfflineIncomeRecordsActivity activity);
}
