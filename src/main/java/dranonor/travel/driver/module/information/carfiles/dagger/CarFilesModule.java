/*
 * Dagger module that keeps the car files view given at construction and returns that same instance
 * wherever CarFilesContract.View is needed.
 */
package dranonor.travel.driver.module.information.carfiles.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.information.carfiles.CarFilesContract;

@Module
public class CarFilesModule {


    private CarFilesContract.View view;

    public CarFilesModule(CarFilesContract.View view) {
        this.view = view;
    }

    @Provides
    CarFilesContract.View provideView() {
        return view;
    }

}
