/*
 * Dagger factory that supplies the car files view by calling the module's provideView on every
 * get.
 */
package dranonor.travel.driver.module.information.carfiles.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.information.carfiles.CarFilesContract;

public final class CarFilesModule_ProvideViewFactory implements Factory<CarFilesContract.View> {
  private final CarFilesModule module;

  public CarFilesModule_ProvideViewFactory(CarFilesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CarFilesContract.View get() {
    // If the module was built with a null view, this fails with a NullPointerException, because
    // provideView is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarFilesContract.View> create(CarFilesModule module) {
    return new CarFilesModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CarFilesModule#provideView()}. */
  public static CarFilesContract.View proxyProvideView(CarFilesModule instance) {
    // Unlike get, this skips the null check, so a null view passes straight through.
    return instance.provideView();
  }
}
