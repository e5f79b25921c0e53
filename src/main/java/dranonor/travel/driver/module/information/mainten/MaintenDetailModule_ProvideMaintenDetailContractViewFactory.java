/*
 * Wraps MaintenDetailModule.provideView as a Factory: each get call asks the module again and
 * throws a NullPointerException if the module returns null. A module built with a null view
 * therefore fails here rather than later.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaintenDetailModule_ProvideMaintenDetailContractViewFactory
    implements Factory<MaintenDetailContract.View> {
  private final MaintenDetailModule module;

  public MaintenDetailModule_ProvideMaintenDetailContractViewFactory(
      MaintenDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MaintenDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the graph; it does the same as calling the constructor.
   */
  public static Factory<MaintenDetailContract.View> create(MaintenDetailModule module) {
    return new MaintenDetailModule_ProvideMaintenDetailContractViewFactory(module);
  }
}
