/*
 * Runs the SMS-code flow for CodeContract.View against UserRepository. sendCode, verifyCode and
 * checkAndLogin each add one Rx subscription to the base class's subscriptions, show the loading
 * view on subscribe and hide it when the stream ends either way. A successful send starts a
 * 60-second countdown on a Handler; countdown and countdownTask are shared between onCodeSent, the
 * task itself and stopCountdown. Successful verification and successful login both end in
 * view.onCodeVerified with the typed code.
 */
package dranonor.travel.driver.module.account.code;

import android.os.Handler;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.config.CodeType;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.util.DeviceUtil;
import dranonor.travel.network.RequestError;
import dranonor.travel.network.RequestParams;
import dranonor.travel.utils.RxUtil;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter {

    private static final int COUNTDOWN_SECONDS = 60;

    CodeContract.View view;
    UserRepository repository;

    /**
     * The Handler is bound to the looper of the thread that constructs the presenter, so ticks run
     * on that thread and can update the view.
     */
    private Handler handler = new Handler();
    private int countdown;
    /**
     * Each tick lowers countdown by one and shows it, re-posting itself one second later while the
     * value is still above zero: from 60 it shows 59, 58 and so on down to 0, about 60 seconds in
     * all, and posts nothing after 0.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Removing the task first keeps at most one tick queued.
            handler.removeCallbacks(countdownTask);
            countdown--;
            view.showCountdown(countdown);
            if (countdown > 0) {
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    @Inject
    public CodePresenter(CodeContract.View view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Called from the activity's onDestroy; it only removes queued ticks, and countdown keeps its
     * last value.
     */
    public void stopCountdown() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void sendCode(final String phone) {
        // doOnTerminate runs on both success and error, so the loading view is hidden in either
        // case.
        subscriptions.add(repository.sendCode(phone)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()-> showSendLoading())
                .doOnTerminate(() -> hideSendLoading())
                .subscribe((result)-> onCodeSent(result),(throwable)-> onSendError(throwable)));
    }

    private void showSendLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideSendLoading() {
        view.hideLoadingView();
    }

    private void onCodeSent(String result) {
        view.showNotice();
        // Removing any queued tick before resetting to 60 keeps a resend from running two
        // countdowns at once, which would lower the number by two each second.
        handler.removeCallbacks(countdownTask);
        countdown = COUNTDOWN_SECONDS;
        view.showCountdown(countdown);
        handler.postDelayed(countdownTask, 1000);
    }

    private void onSendError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error , view ,repository);
    }

    @Override
    public void verifyCode(final String phone, final String code) {
        subscriptions.add(repository.verifyCode(phone, code)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()-> showVerifyLoading())
                .doOnTerminate(() -> hideVerifyLoading())
                .subscribe((result)-> onVerifySuccess(code,result), (throwable)-> onVerifyError(throwable)));
    }

    private void showVerifyLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideVerifyLoading() {
        view.hideLoadingView();
    }

    /**
     * The server result s is not used; only the typed code is passed on.
     */
    private void onVerifySuccess(String code,String s) {
        view.onCodeVerified(code);
    }

    private void onVerifyError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view , repository);

        // The input is cleared only when a RequestError message contains 验证码 (verification code);
        // other failures keep the typed digits.
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            if (error.getMessage() != null) {
                if (error.getMessage().contains("验证码")) {
                    view.clearCode();
                }
            }
        }
    }

    @Override
    public void checkAndLogin(final String phone, final String code, final String idCard) {
        // The device parameters from DeviceUtil form the base, and phone, code and ID card are
        // added to them.
        RequestParams.Builder params = DeviceUtil.buildParams(view.getContext());
        params.putParam("mobile", phone);
        params.putParam("identifyCode", code);
        params.putParam("idcard", idCard);
        // The code was sent as CodeType.LOGIN (UserRemoteSource.sendCode), so it is checked as such.
        params.putParam("type", CodeType.LOGIN.getType());
        subscriptions.add(repository.checkAndLogin(params.build())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> showLoginLoading())
                .doOnTerminate(() -> hideLoginLoading())
                .subscribe((driverEntity)-> onLoginSuccess(code,driverEntity),(throwable)-> onLoginError(throwable)));
    }

    private void showLoginLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoginLoading() {
        view.hideLoadingView();
    }

    /**
     * The returned DriverEntity is not used here, because the view only needs the code.
     */
    private void onLoginSuccess(String code,DriverEntity driverEntity) {
        view.onCodeVerified(code);
    }

    private void onLoginError(Throwable throwable) {
        // Unlike onVerifyError, this clears the input on every login failure, before the error is
        // shown.
        view.clearCode();
        showNetworkError2(throwable, R.string.network_error, view , repository);
    }

}
