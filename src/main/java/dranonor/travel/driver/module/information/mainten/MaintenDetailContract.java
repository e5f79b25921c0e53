package dranonor.travel.driver.module.information.mainten;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

/**
 * Contract between MaintenDetailFragment and its presenter.
 */
public class MaintenDetailContract {

    interface View extends IBaseView<Presenter>{
    }

    interface Presenter extends IBasePresenter{

        void loadMaintenDetail(String maintenId);
    }
}
