/*
 * Wraps EvaluationModule.provideEvaluationContractView as a Factory for the component. get calls
 * the module each time and throws NullPointerException if it returns null, because the binding is
 * not @Nullable. The static proxy calls the module directly and does no null check.
 */
package dranonor.travel.driver.module.main.mine.evaluation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.evaluation.EvaluationContract;

public final class EvaluationModule_ProvideEvaluationContractViewFactory
    implements Factory<EvaluationContract.View> {
  private final EvaluationModule module;

  public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EvaluationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideEvaluationContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationContract.View> create(EvaluationModule module) {
    return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
  }

  /** Proxies {@link EvaluationModule#provideEvaluationContractView()}. */
  public static EvaluationContract.View proxyProvideEvaluationContractView(EvaluationModule instance) {
    return instance.provideEvaluationContractView();
  }
}
