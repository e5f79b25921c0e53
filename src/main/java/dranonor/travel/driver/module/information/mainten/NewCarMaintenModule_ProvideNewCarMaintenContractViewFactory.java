/*
 * Wraps NewCarMaintenModule.provideView as a Factory: each get call asks the module again and
 * throws a NullPointerException if the module returns null. A module built with a null view
 * therefore fails here rather than later.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCarMaintenModule_ProvideNewCarMaintenContractViewFactory
    implements Factory<NewCarMaintenContract.View> {
  private final NewCarMaintenModule module;

  public NewCarMaintenModule_ProvideNewCarMaintenContractViewFactory(
      NewCarMaintenModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewCarMaintenContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the graph; it does the same as calling the constructor.
   */
  public static Factory<NewCarMaintenContract.View> create(NewCarMaintenModule module) {
    return new NewCarMaintenModule_ProvideNewCarMaintenContractViewFactory(module);
  }
}
