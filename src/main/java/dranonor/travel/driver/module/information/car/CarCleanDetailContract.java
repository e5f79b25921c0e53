/*
 * Interfaces between the record detail screen and its presenter. The presenter loads a record by
 * id and hands the result back through showDetail.
 */
package dranonor.travel.driver.module.information.car;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.CleanDetail;

public class CarCleanDetailContract {

    interface View extends IBaseView<Presenter> {

        void showDetail(CleanDetail detail);
    }

    interface Presenter extends IBasePresenter {

        void loadDetail(String recordId);
    }
}
