/*
 * Defines the driver-info presenter and view pair: a presenter with start and stop hooks, and a
 * view the presenter is built with.
 */
package dranonor.travel.driver.module.account.info;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.account.center.DriverCenterContract;

public interface DriverInfoContract {

    interface Presenter extends IBasePresenter{
        void start();
        void stop();

    }

    interface View extends IBaseView<DriverCenterContract.Presenter>{


    }

}
