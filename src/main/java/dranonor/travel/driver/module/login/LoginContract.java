/*
 * Declares the two halves of the login screen's model-view-presenter pair. The Presenter takes
 * user actions such as requesting a code, logging in and checking for upgrades. The View is what
 * the presenter calls back to show dialogs, open follow-up screens or finish the activity.
 */
package dranonor.travel.driver.module.login;

import android.content.Context;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.UpgradeEntity;

public interface LoginContract {

    interface Presenter extends IBasePresenter {

        void sendVerifyCode(String mobile);

        /**
         * isPwdLogin selects password login; the fragment's submitLogin always passes true with
         * the password field's text as code.
         */
        void login(String mobile,String code,boolean isPwdLogin);

        String getSavedPhone();

        void requestVerifyCode(String phone);

        void checkUpgrade(String string);
    }

    interface View extends IBaseView<Presenter> {
        void submitLogin();

        void onError(int type, String message);

        void openIdentity(String phone);

        void showUpgradeDialog(UpgradeEntity entity);

        void navigateAfterLogin(boolean needSelectCar);

        Context getContext();

        void finishActivity();

        void showAccountBanned(String message);

        void openVerifyCode();

        void setPasswordVisible(boolean visible);

        void showCallPermissionDialog(String message);
    }
}
