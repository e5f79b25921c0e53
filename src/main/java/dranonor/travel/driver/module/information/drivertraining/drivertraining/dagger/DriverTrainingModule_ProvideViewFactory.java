/*
 * Wraps DriverTrainingModule.provideView as a factory. get calls the module each time and rejects
 * a null view, while proxyProvideView calls the module directly without that null check.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingContract;

public final class DriverTrainingModule_ProvideViewFactory
    implements Factory<DriverTrainingContract.View> {
  private final DriverTrainingModule module;

  public DriverTrainingModule_ProvideViewFactory(DriverTrainingModule module) {
    // The assert only fires when assertions are enabled; otherwise a null module fails later, on
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverTrainingContract.View get() {
    // A module built with a null view makes every get throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverTrainingContract.View> create(DriverTrainingModule module) {
    return new DriverTrainingModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DriverTrainingModule#provideView()}. */
  public static DriverTrainingContract.View proxyProvideView(DriverTrainingModule instance) {
    return instance.provideView();
  }
}
