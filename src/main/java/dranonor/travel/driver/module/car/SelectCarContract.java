package dranonor.travel.driver.module.car;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.DriverEntity;

/**
 * Pairs the car-binding screen with its presenter: the view shows loading and reacts to a
 * successful bind, and the presenter supplies driver data and submits the chosen car.
 */
public interface SelectCarContract {

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void onBindSuccess();

    }

    interface Presenter extends IBasePresenter {

        DriverEntity getDriverInfo();

        void selectCar(String belong);

    }

}
