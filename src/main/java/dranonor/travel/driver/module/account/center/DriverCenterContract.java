/*
 * Pairs the driver centre view, which can show a message, with its presenter, which offers refresh
 * and loadUser, through the shared base view and presenter interfaces.
 */
package dranonor.travel.driver.module.account.center;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface DriverCenterContract {

    interface View extends IBaseView<Presenter> {

        void showMessage(String message);

    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadUser();
    }
}
