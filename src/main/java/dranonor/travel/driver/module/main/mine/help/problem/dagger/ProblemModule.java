/*
 * Holds the view passed in when the module is built and hands back that same instance whenever the
 * view type is requested.
 */
package dranonor.travel.driver.module.main.mine.help.problem.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.mine.help.problem.ProblemContract;

@Module
public class ProblemModule {
    private ProblemContract.View view;

    public ProblemModule(ProblemContract.View view) {
        this.view = view;
    }

    @Provides
    ProblemContract.View provideView() {
        return view;
    }
}
