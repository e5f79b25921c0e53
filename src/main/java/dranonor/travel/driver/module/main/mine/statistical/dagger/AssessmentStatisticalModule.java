/*
 * Holds a view instance given at construction and hands back that same instance whenever the graph
 * asks for the contract's view type.
 */
package dranonor.travel.driver.module.main.mine.statistical.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.main.mine.statistical.AssessmentStatisticalContract;

@dagger.Module
public class AssessmentStatisticalModule {
    private AssessmentStatisticalContract.View view;

    public AssessmentStatisticalModule(AssessmentStatisticalContract.View view) {
        this.view = view;
    }

    @Provides
    AssessmentStatisticalContract.View provideView() {
        return view;
    }
}
