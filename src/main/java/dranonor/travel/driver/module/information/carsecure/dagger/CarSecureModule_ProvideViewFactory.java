/*
 * Factory that gets the car-secure view for Dagger by asking CarSecureModule for it. get checks
 * the result for null, while proxyProvideView calls the module directly and skips that check.
 */
package dranonor.travel.driver.module.information.carsecure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.information.carsecure.CarSecureContract;

public final class CarSecureModule_ProvideViewFactory implements Factory<CarSecureContract.View> {
  private final CarSecureModule module;

  public CarSecureModule_ProvideViewFactory(CarSecureModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CarSecureContract.View get() {
    // A null view from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarSecureContract.View> create(CarSecureModule module) {
    return new CarSecureModule_ProvideViewFactory(module);
  }
  public static CarSecureContract.View proxyProvideView(CarSecureModule instance) {
    return instance.provideView();
  }
}
