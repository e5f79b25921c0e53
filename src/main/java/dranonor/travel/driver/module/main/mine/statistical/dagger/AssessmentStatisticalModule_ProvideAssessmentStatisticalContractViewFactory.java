/*
 * Wraps the module's view method as a factory so the graph can pull the view on demand, asking the
 * module again on every get call.
 */
package dranonor.travel.driver.module.main.mine.statistical.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalContract;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory implements Factory<AssessmentStatisticalContract.View> {
  private final AssessmentStatisticalModule module;

  public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(AssessmentStatisticalModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssessmentStatisticalContract.View get() {
    // Throws a NullPointerException with this message if the module holds a null view, because the
    // provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssessmentStatisticalContract.View> create(AssessmentStatisticalModule module) {
    return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(module);
  }

  /** Proxies {@link AssessmentStatisticalModule#provideView()}. */
  public static AssessmentStatisticalContract.View proxyProvideView(AssessmentStatisticalModule instance) {
    return instance.provideView();
  }
}
