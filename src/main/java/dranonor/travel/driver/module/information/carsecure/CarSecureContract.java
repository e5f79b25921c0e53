/*
 * Pairs the insurance screen's presenter and view. The view triggers loadInsurances, and the
 * presenter answers through showInsurances with the loaded list.
 */
package dranonor.travel.driver.module.information.carsecure;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.CarInsuranceEntity;

public interface CarSecureContract {


    interface Presenter extends IBasePresenter {
        void loadInsurances();
    }

    interface View extends IBaseView<Presenter> {
        void showInsurances(List<CarInsuranceEntity> insurances);
    }

}
