/*
 * Pairs the reservation list screen with its presenter. The presenter loads reservations for a
 * status code with an isMore flag and cancels one by id, while the view receives the list with an
 * empty flag, messages, and calls to end refreshing or loading more.
 */
package dranonor.travel.driver.module.information.mainten;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.mainten.CarMaintenItem;

public class ReservationMaintenContract {
    interface View extends IBaseView<ReservationMaintenContract.Presenter> {
        void showReservations(List<CarMaintenItem> reservations, boolean isEmpty);

        void stopRefreshing();

        void showMessage(String message);
        void stopLoadingMore();
    }

    interface Presenter extends IBasePresenter {

        void loadReservations(int reservationStatus, boolean isMore);

        void cancelReservation(String id);
    }

}
