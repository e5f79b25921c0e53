/*
 * Returns the CarCleanModule view on each get. Because provideView is not marked @Nullable, a null
 * return throws a NullPointerException. create builds a factory around the given module.
 */
package dranonor.travel.driver.module.information.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarCleanModule_ProvideCarCleaningContractViewFactory implements Factory<CarCleanContract.View> {
  private final CarCleanModule module;

  public CarCleanModule_ProvideCarCleaningContractViewFactory(CarCleanModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CarCleanContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarCleanContract.View> create(CarCleanModule module) {  
      return new CarCleanModule_ProvideCarCleaningContractViewFactory(module);
  }
}
