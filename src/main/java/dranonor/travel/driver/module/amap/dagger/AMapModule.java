/*
 * A Dagger module that hands out the view it was constructed with wherever an AMapContract.View is
 * requested.
 */
package dranonor.travel.driver.module.amap.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.amap.AMapContract;

@Module
public class AMapModule {

    private AMapContract.View view;

    public AMapModule(AMapContract.View view) {
        this.view = view;
    }

    @Provides
    AMapContract.View provideView() {
        return view;
    }
}
