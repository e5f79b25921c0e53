/*
 * Holds the car-cleaning view given at construction and returns that same instance from
 * provideView for injection.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Module;
import dagger.Provides;

@Module
public class CarCleanModule {

    private CarCleanContract.View view;

    public CarCleanModule(CarCleanContract.View view) {
        this.view = view;
    }

    @Provides
    public CarCleanContract.View provideView() {
        return view;
    }

}
