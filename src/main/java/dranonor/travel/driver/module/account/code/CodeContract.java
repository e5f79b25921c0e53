/*
 * Defines the two sides of the SMS-code screen: the View shows the notice, countdown and cleared
 * input and receives the verified code, while the Presenter sends codes and checks them, on their
 * own or together with login.
 */
package dranonor.travel.driver.module.account.code;

import android.content.Context;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface CodeContract {

    interface View extends IBaseView<Presenter> {

        void showNotice();

        void showCountdown(int seconds);

        void onCodeVerified(String code);

        void clearCode();

        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        void sendCode(String phone);

        void verifyCode(String phone, String code);

        void checkAndLogin(String phone, String identifycode, String idCard);
    }
}
