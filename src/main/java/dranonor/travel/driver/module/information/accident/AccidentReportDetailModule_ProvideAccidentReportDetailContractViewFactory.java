/*
 * Provider for the component's AccidentReportDetailContract.View binding that calls the module's
 * provideView on every get. Because the binding is not @Nullable, a null from the module becomes a
 * NullPointerException carrying the given message instead of reaching the injected code.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccidentReportDetailModule_ProvideAccidentReportDetailContractViewFactory implements Factory<AccidentReportDetailContract.View> {
  private final AccidentReportDetailModule module;

  public AccidentReportDetailModule_ProvideAccidentReportDetailContractViewFactory(AccidentReportDetailModule module) {  
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AccidentReportDetailContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccidentReportDetailContract.View> create(AccidentReportDetailModule module) {  
    return new AccidentReportDetailModule_ProvideAccidentReportDetailContractViewFactory(module);
  }
}
