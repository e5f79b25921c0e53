/*
 * Pairs the list screen with its presenter: the activity calls loadData, and the count arrives
 * through showMaintenCount.
 */
package dranonor.travel.driver.module.information.mainten;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public class CarMaintenListContract {
    interface View extends IBaseView<Presenter> {
        void showMaintenCount(int count);
    }

    interface Presenter extends IBasePresenter {
        void loadData();
    }
}
