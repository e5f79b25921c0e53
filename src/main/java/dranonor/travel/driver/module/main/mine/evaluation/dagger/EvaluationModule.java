/*
 * Provides the EvaluationContract.View passed to its constructor, returning that same object every
 * time the component asks for the view.
 */
package dranonor.travel.driver.module.main.mine.evaluation.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.evaluation.EvaluationContract;

@dagger.Module
public class EvaluationModule {

  private EvaluationContract.View view;

  public EvaluationModule(EvaluationContract.View view) {
    this.view = view;
  }

  @Provides
  EvaluationContract.View provideEvaluationContractView() {
    return view;
  }
}
