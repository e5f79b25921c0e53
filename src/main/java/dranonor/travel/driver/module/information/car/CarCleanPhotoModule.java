/*
 * Hands the view it was built with to the injection graph, so the presenter's constructor receives
 * the same activity that created the module.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Module;
import dagger.Provides;

@Module
public class CarCleanPhotoModule {

    private CarCleanPhotoContract.View view;

    public CarCleanPhotoModule(CarCleanPhotoContract.View view) {
        this.view = view;
    }

    @Provides
    public CarCleanPhotoContract.View provideView() {
        return view;
    }
}
