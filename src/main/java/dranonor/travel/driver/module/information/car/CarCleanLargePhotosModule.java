/*
 * Supplies the view passed to its constructor, which the activity sets to itself, so the presenter
 * can receive that view through injection.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Module;
import dagger.Provides;

@Module
public class CarCleanLargePhotosModule {

    private CarCleanLargePhotosContract.View view;

    public CarCleanLargePhotosModule(CarCleanLargePhotosContract.View view) {
        this.view = view;
    }

    @Provides
    public CarCleanLargePhotosContract.View provideView() {
        return view;
    }

}
