/*
 * Presenter for the camera screen that keeps the view Dagger passes to its constructor and adds no
 * methods beyond its base class.
 */
package dranonor.travel.driver.module.information.camera;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;

public class CustomCameraPresenter extends BasePresenter implements CustomCameraContract.Presenter{

    CustomCameraContract.View view;

    @Inject
    public CustomCameraPresenter(CustomCameraContract.View view) {
        this.view = view;
    }

}
