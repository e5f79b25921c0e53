/*
 * Wraps the module's view provider as a factory the graph can call. get asks the module each time.
 * It throws NullPointerException with a message if the module returns null, since that provider is
 * not marked nullable.
 */
package dranonor.travel.driver.module.information.car;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarCleanPhotoModule_ProvideCarCleaningPhotoContractViewFactory implements Factory<CarCleanPhotoContract.View> {
  private final CarCleanPhotoModule module;

  public CarCleanPhotoModule_ProvideCarCleaningPhotoContractViewFactory(CarCleanPhotoModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CarCleanPhotoContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarCleanPhotoContract.View> create(CarCleanPhotoModule module) {  
      return new CarCleanPhotoModule_ProvideCarCleaningPhotoContractViewFactory(module);
  }
}
