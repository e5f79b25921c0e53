/*
 * Pairs the reservation detail screen with its presenter. ReservationMaintenDetailFragment passes
 * the booking id from its intent to both presenter calls and implements showDetail and
 * showCancelled.
 */
package dranonor.travel.driver.module.information.mainten;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.mainten.CarMaintenDetail;

public class ReservationMaintenDetailContract {
    interface View extends IBaseView<ReservationMaintenDetailContract.Presenter> {
        void showDetail(CarMaintenDetail reservationDetail);
        void showCancelled();
    }

    interface Presenter extends IBasePresenter {
        void loadDetail(String id);
        void cancelDetailReservation(String id);
    }
}
