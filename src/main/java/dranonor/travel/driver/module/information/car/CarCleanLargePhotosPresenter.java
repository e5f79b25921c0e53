/*
 * Presenter for the large-photo screen. It only stores the injected view and adds no behavior
 * beyond its base class.
 */
package dranonor.travel.driver.module.information.car;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;

public class CarCleanLargePhotosPresenter extends BasePresenter implements CarCleanLargePhotosContract.Presenter {

    CarCleanLargePhotosContract.View view;

    @Inject
    public CarCleanLargePhotosPresenter(CarCleanLargePhotosContract.View view) {
        this.view = view;
    }

}
