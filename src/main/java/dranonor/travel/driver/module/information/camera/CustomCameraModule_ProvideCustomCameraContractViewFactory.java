/*
 * Dagger factory that returns the module's view on each get(). A null from provideView fails at
 * once with NullPointerException and the shown message, because the provides method is not marked
 * nullable.
 */
package dranonor.travel.driver.module.information.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomCameraModule_ProvideCustomCameraContractViewFactory implements Factory<CustomCameraContract.View> {
  private final CustomCameraModule module;

  public CustomCameraModule_ProvideCustomCameraContractViewFactory(CustomCameraModule module) {  
    assert module != null;
    // Holds the module so each get() asks it again.
    this.module = module;
  }

  @Override
  public CustomCameraContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomCameraContract.View> create(CustomCameraModule module) {
    return new CustomCameraModule_ProvideCustomCameraContractViewFactory(module);
  }
}
