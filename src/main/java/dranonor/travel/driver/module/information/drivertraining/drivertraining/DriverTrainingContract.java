/*
 * Pairs the training screen's view and presenter: the presenter loads training records and hands
 * the list to the view's showTrainings.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.DriverTrainingEntity;

public interface DriverTrainingContract {

    interface View extends IBaseView<Presenter> {

        void showTrainings(List<DriverTrainingEntity> list);
    }

    interface Presenter extends IBasePresenter {

        void loadTrainingData();
    }


}
