/*
 * Holds the MineContract.View passed in at construction and returns that same instance whenever
 * the graph asks for the view.
 */
package dranonor.travel.driver.module.main.mine.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.mine.MineContract;

@Module
public class MineModule {
    private MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @Provides
    MineContract.View provideView() {
        return view;
    }
}
