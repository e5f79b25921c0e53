/*
 * Provides the contract view by calling the module's provideView on every get. Because that
 * provider method is not marked @Nullable, a null return fails with a NullPointerException. create
 * wraps a module in a new factory.
 */
package dranonor.travel.driver.module.information.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarCleanLargePhotosModule_ProvideCarCleanLargePhotosContractViewFactory implements Factory<CarCleanLargePhotosContract.View> {
  private final CarCleanLargePhotosModule module;

  public CarCleanLargePhotosModule_ProvideCarCleanLargePhotosContractViewFactory(CarCleanLargePhotosModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CarCleanLargePhotosContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarCleanLargePhotosContract.View> create(CarCleanLargePhotosModule module) {  
      return new CarCleanLargePhotosModule_ProvideCarCleanLargePhotosContractViewFactory(module);
  }
}
