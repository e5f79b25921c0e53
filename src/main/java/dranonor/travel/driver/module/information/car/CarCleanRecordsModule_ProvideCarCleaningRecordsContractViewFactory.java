/*
 * Provider that asks CarCleanRecordsModule for the screen's view on every get call.
 */
package dranonor.travel.driver.module.information.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarCleanRecordsModule_ProvideCarCleaningRecordsContractViewFactory implements Factory<CarCleanRecordsContract.View> {
  private final CarCleanRecordsModule module;

  public CarCleanRecordsModule_ProvideCarCleaningRecordsContractViewFactory(CarCleanRecordsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CarCleanRecordsContract.View get() {
    // A null from provideView becomes a NullPointerException with this message, so a module built
    // with a null view fails at the moment the view is requested.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarCleanRecordsContract.View> create(CarCleanRecordsModule module) {
    return new CarCleanRecordsModule_ProvideCarCleaningRecordsContractViewFactory(module);
  }
}
