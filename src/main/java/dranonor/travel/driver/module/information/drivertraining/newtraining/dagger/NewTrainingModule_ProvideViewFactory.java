/*
 * Supplies NewTrainingContract.View by calling the module's provideView() on each get().
 * NewTrainingModule_ProvideViewFactory.create is how DaggerNewTrainingComponent builds its view
 * provider.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.information.drivertraining.newtraining.NewTrainingContract;

public final class NewTrainingModule_ProvideViewFactory implements Factory<NewTrainingContract.View> {
  private final NewTrainingModule module;

  public NewTrainingModule_ProvideViewFactory(NewTrainingModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public NewTrainingContract.View get() {
    // Unlike proxyProvideView below, this path rejects a null view with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewTrainingContract.View> create(NewTrainingModule module) {
    return new NewTrainingModule_ProvideViewFactory(module);
  }

  /** Proxies {@link NewTrainingModule#provideView()}. */
  public static NewTrainingContract.View proxyProvideView(NewTrainingModule instance) {
    return instance.provideView();
  }
}
