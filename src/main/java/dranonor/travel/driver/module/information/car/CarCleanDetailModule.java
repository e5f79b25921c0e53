/*
 * Dagger module that holds the detail screen's View, given at construction, and provides it
 * wherever the component needs a CarCleanDetailContract.View.
 */
package dranonor.travel.driver.module.information.car;

import dagger.Module;
import dagger.Provides;

@Module
public class CarCleanDetailModule {

    private CarCleanDetailContract.View view;

    public CarCleanDetailModule(CarCleanDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public CarCleanDetailContract.View provideCarCleanDetailContractView() {
        return view;
    }
}
