/*
 * Wraps AccidentListModule.provideView as a Provider for the component. get calls the module every
 * time. Because the binding is not @Nullable, a null from the module becomes a
 * NullPointerException with the given message instead of reaching the presenter.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccidentListModule_ProvideAccidentListContractViewFactory implements Factory<AccidentListContract.View> {
  private final AccidentListModule module;

  public AccidentListModule_ProvideAccidentListContractViewFactory(AccidentListModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AccidentListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccidentListContract.View> create(AccidentListModule module) {  
    return new AccidentListModule_ProvideAccidentListContractViewFactory(module);
  }
}
