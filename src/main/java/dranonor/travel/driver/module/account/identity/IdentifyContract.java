/*
 * Pairs the identity-check screen with its presenter: the view calls verify(phone, id), and the
 * presenter calls onVerified with the same values once the check passes.
 */
package dranonor.travel.driver.module.account.identity;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface IdentifyContract {

    interface View extends IBaseView<Presenter> {

        void onVerified(String phone, String id);
    }

    interface Presenter extends IBasePresenter {
        void verify(String phone, String id);

    }
}
