/*
 * Supplies CarMaintenListContract.View by calling the module's provideView() on every get(), so it
 * returns whatever view the module was built with.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarMaintenListModule_ProvideCarMaintenListContractViewFactory implements Factory<CarMaintenListContract.View> {
  private final CarMaintenListModule module;

  public CarMaintenListModule_ProvideCarMaintenListContractViewFactory(CarMaintenListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CarMaintenListContract.View get() {
    // A null view from the module fails here with NullPointerException instead of reaching
    // whatever receives the view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarMaintenListContract.View> create(CarMaintenListModule module) {
    return new CarMaintenListModule_ProvideCarMaintenListContractViewFactory(module);
  }
}
