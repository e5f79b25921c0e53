/*
 * Pairs the view and presenter interfaces of the large-photo screen. Neither adds methods beyond
 * its base interface.
 */
package dranonor.travel.driver.module.information.car;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public class CarCleanLargePhotosContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }

}
