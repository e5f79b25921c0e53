/*
 * Keeps the view passed in at construction and exposes it as the CarMaintenListContract.View
 * binding for the presenter.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Module;
import dagger.Provides;

@Module
public class CarMaintenListModule {

    private CarMaintenListContract.View view;

    public CarMaintenListModule(CarMaintenListContract.View view) {
        this.view = view;
    }

    @Provides
    public CarMaintenListContract.View provideView() {
        return view;
    }
}
