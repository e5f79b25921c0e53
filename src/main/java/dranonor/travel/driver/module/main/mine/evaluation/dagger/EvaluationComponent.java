/*
 * Declares the Dagger component for the evaluation screen. It draws bindings from EvaluationModule
 * and AppComponent and offers one method that injects an EvaluationActivity.
 */
package dranonor.travel.driver.module.main.mine.evaluation.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.evaluation.EvaluationActivity;

@FragmentScope
@Component(modules = EvaluationModule.class, dependencies = AppComponent.class)
public interface EvaluationComponent {
  void inject(EvaluationActivity activity);
}
