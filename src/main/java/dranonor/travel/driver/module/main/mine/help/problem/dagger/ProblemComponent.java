/*
 * Declares the problem screen's injector: one inject method for ProblemActivity, fed by
 * ProblemModule, depending on AppComponent and marked with FragmentScope.
 */
package dranonor.travel.driver.module.main.mine.help.problem.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemActivity;

@FragmentScope
@Component(modules = {ProblemModule.class}, dependencies = {AppComponent.class})
public interface ProblemComponent {
    void inject(ProblemActivity activity);
}
