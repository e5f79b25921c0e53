/*
 * Dagger module that offers the view passed to its constructor to the graph, so the presenter
 * built for that screen receives that same view instance.
 */
package dranonor.travel.driver.module.information.carsecure.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.information.carsecure.CarSecureContract;

@dagger.Module
public class CarSecureModule {

    public CarSecureModule(CarSecureContract.View view) {
        this.view = view;
    }

    private CarSecureContract.View view;

    @Provides
    CarSecureContract.View provideView() {
        return view;
    }

}
