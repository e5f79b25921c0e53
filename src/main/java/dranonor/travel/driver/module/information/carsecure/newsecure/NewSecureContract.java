/*
 * Defines how the new-insurance screen and its presenter interact. The presenter receives the six
 * entered values to submit, and the view offers closePage for the presenter to call.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface NewSecureContract {
    interface Presenter extends IBasePresenter {

        void submitInsurance(String secureCom, String secureNo, String secureType, String secureMoney, String validDate, String invalidDate);

    }

    interface View extends IBaseView<Presenter> {
        void closePage();
    }
}
