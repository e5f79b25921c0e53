/*
 * A Dagger module that hands out the view it was constructed with wherever an
 * ANavigateContract.View is requested.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.amap.ANavigateContract;

@Module
public class ANavigateModule {

    private ANavigateContract.View view;

    public ANavigateModule(ANavigateContract.View view) {
        this.view = view;
    }

    @Provides
    ANavigateContract.View provideView() {
        return view;
    }
}
