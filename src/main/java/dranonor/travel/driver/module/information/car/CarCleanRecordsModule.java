/*
 * Supplies the screen's view to the graph: the activity passes itself to the constructor, and
 * provideView returns that same object.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Module;
import dagger.Provides;

@Module
public class CarCleanRecordsModule {

    private CarCleanRecordsContract.View view;

    public CarCleanRecordsModule(CarCleanRecordsContract.View view) {
        this.view = view;
    }

    @Provides
    public CarCleanRecordsContract.View provideView() {
        return view;
    }

}
