/*
 * Empty presenter and view interfaces that link the camera presenter and activity through the base
 * MVP types.
 */
package dranonor.travel.driver.module.information.camera;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public class CustomCameraContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {


    }
}
