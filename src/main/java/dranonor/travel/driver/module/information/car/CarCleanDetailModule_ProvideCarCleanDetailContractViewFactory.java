/*
 * Dagger factory that supplies CarCleanDetailContract.View by calling the module's provide method
 * on each get.
 */
package dranonor.travel.driver.module.information.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarCleanDetailModule_ProvideCarCleanDetailContractViewFactory implements Factory<CarCleanDetailContract.View> {
  private final CarCleanDetailModule module;

  public CarCleanDetailModule_ProvideCarCleanDetailContractViewFactory(CarCleanDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CarCleanDetailContract.View get() {
    // A null from the module becomes a NullPointerException with this message, so a module built
    // with a null view fails at injection rather than later.
    return Preconditions.checkNotNull(
        module.provideCarCleanDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarCleanDetailContract.View> create(CarCleanDetailModule module) {
    return new CarCleanDetailModule_ProvideCarCleanDetailContractViewFactory(module);
  }
}
