/*
 * Dagger factory that supplies the contract view by asking the module again on each get call.
 */
package dranonor.travel.driver.module.order.income;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineIncomeRecordsModule_ProvideOfflineIncomeRecordsViewFactory implements Factory<OfflineIncomeRecordsContract.View> {
  private final OfflineIncomeRecordsModule module;

  public OfflineIncomeRecordsModule_ProvideOfflineIncomeRecordsViewFactory(OfflineIncomeRecordsModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module fails later,
    // inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OfflineIncomeRecordsContract.View get() {
    // checkNotNull throws a NullPointerException with this message if the module holds a null
    // view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfflineIncomeRecordsContract.View> create(OfflineIncomeRecordsModule module) {
    return new OfflineIncomeRecordsModule_ProvideOfflineIncomeRecordsViewFactory(module);
  }
}
