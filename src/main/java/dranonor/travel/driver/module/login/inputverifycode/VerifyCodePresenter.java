/*
 * Runs the code-entry screen: it validates the phone and code, sends a code through
 * UserRepository, runs the 60-second resend countdown and performs login. Every outcome is
 * reported through the View. The countdown and send subscriptions are collected in the inherited
 * subscriptions set. A successful login saves the account, sets the push alias and navigates,
 * while a ban error shows a dialog.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.jpush.JpushUtil;
import dranonor.travel.driver.util.DeviceUtil;
import dranonor.travel.driver.util.RegUtils;
import dranonor.travel.network.RequestError;
import dranonor.travel.network.RequestParams;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 输入验证码
 */
public class VerifyCodePresenter extends BasePresenter implements VerifyCodeContract.Presenter {
    //冷却秒数
    private static final int COOLDOWN_SECONDS = 60;
    private VerifyCodeContract.View view;
    /**
     * Set true whenever a countdown starts.
     */
    public boolean cooling;
    private UserRepository userRepository;

    @Inject
    public VerifyCodePresenter(VerifyCodeContract.View view,
                               UserRepository userRepository) {

        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void requestCode(String phone, boolean isResend) {
        // True starts the countdown without any request. False validates the phone and sends a
        // code, and the countdown only begins once the send succeeds, in onCodeSent.
        if (isResend) //只开始倒计时
        {
            startCoolingTime(COOLDOWN_SECONDS);
        } else {
            if (TextUtils.isEmpty(phone)) {
                view.toast(R.string.phone_number_empty);
                return;
            }

            if (!RegUtils.isMobileNumber(phone)) {
                view.toast(R.string.phone_number_error);
                return;
            }

            //发送验证码
            Subscription sub = userRepository.sendCode(phone)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> showLoading())
                    .doAfterTerminate(() -> hideLoading())
                    .subscribe(this::onCodeSent, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Every send failure shows the same network error toast, whatever its
                            // type.
                            showNetworkError(throwable);
                        }

                        public void showNetworkError(Throwable throwable) {
                            view.toast(R.string.network_error);
                        }
                    });

            subscriptions.add(sub);
        }
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onCodeSent(String s) {
        startCoolingTime(COOLDOWN_SECONDS);
    }

    private void startCoolingTime(int cooldownSeconds) {
        cooling = true;
        // The interval emits 0, 1, 2 and so on, the first at once and then once a second. take(61)
        // stops after the 61st value, and map turns the values into 60, 59 ... 0, so the View sees
        // zero after 60 seconds and shows the resend button.
        Subscription sub = Observable.interval(0l, 1l, TimeUnit.SECONDS)
                .take(cooldownSeconds + 1)
                .map(value -> cooldownSeconds - value)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::updateCountdown, throwable -> logError(throwable));

        subscriptions.add(sub);
    }

    private void updateCountdown(Long value) {
        // Values never exceed 60, so narrowing to int loses nothing.
        view.updateCountdown(value.intValue());
    }

    private static void logError(Throwable throwable) {
        Logger.e("bin-->", "LoginPresenter#startCoolingTime(): " + throwable);
    }

    @Override
    public void login(String mPhone, String verifyCode) {
        if (TextUtils.isEmpty(mPhone)) {
            view.toast(R.string.phone_number_empty);
            return;
        }
        if (!RegUtils.isMobileNumber(mPhone)) {
            view.toast(R.string.phone_number_error);
            return;
        }
        // The code must be exactly four characters; "123" and "12345" are both rejected before any
        // request is made.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
            view.toast(R.string.verify_code_error);
            return;
        }
        // Device parameters come first, then the phone, the code and a fixed type of "1".
        RequestParams.Builder params = DeviceUtil.buildParams(view.getContext());
        params.putParam("mobile", mPhone);
        params.putParam("identifyCode", verifyCode);
        params.putParam("type", "1");

        userRepository.reqLogin(params.build())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoadingDelayed())
                .doAfterTerminate(() -> hideDelayedLoading())
                .subscribe(driverEntity -> onLoginSuccess(mPhone, driverEntity), throwable -> onLoginError(throwable));
    }

    private void showLoadingDelayed() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideDelayedLoading() {
        view.hideLoadingView();
    }

    private void onLoginSuccess(String phone, DriverEntity driverEntity) {
        // The alias is set from the returned driver's uuid before the account is saved and
        // navigation begins.
        JpushUtil.setJpushAlias(view.getContext(), driverEntity.uuid);
        //保存账号信息
        this.saveAccount(phone);
        // Only a substitute equal to 2 yields true; null or any other value, such as 1, yields
        // false.
        view.navigateAfterLogin(driverEntity != null && driverEntity.substitute != null
                && driverEntity.substitute == 2);//是否是代驾
    }

    private void onLoginError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            // Return code 20001 means the account is banned, and the server message is shown in a
            // dialog. Every other error, whether a request error or not, goes to the shared
            // network error handler.
            if (error.getReturnCode() == 20001) {
                view.showAccountBanned(error.getMsg());//账号封禁
                return;
            }
        }

        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void saveAccount(String mPhone) {
        userRepository.saveAccount(mPhone);

    }

}
