/*
 * Runs the login screen. It checks the phone, password and agreement flag in order, encrypts the
 * password, sends the login request, and then sends the driver either to the identity form or
 * onward. A separate flow requests a verification code, and another checks for an upgrade; all of
 * them report back through the injected view. start must be paired with stop. Between the two
 * calls the presenter receives UserEvent posts on the main thread, and start also resets the
 * navigation and duty state.
 */
package dranonor.travel.driver.module.login;

import android.text.TextUtils;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.config.LoginStatus;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.entity.AnalyzeDutyTime;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.driver.util.DeviceUtil;
import dranonor.travel.driver.util.RegUtils;
import dranonor.travel.network.RequestError;
import dranonor.travel.network.RequestParams;
import dranonor.travel.utils.RegUtil;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.security.RSAUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    private UserRepository userRepository;
    private DispatchRepository dispatchRepository;
    private DutyRepository dutyRepository;

    /**
     * Receives the view and the three repositories through injection; LoginPresenter_Factory calls
     * this constructor in the same argument order.
     */
    @Inject
    public LoginPresenter(LoginContract.View view, UserRepository userRepository, DispatchRepository dispatchRepository, DutyRepository dutyRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
        this.dutyRepository = dutyRepository;
    }

    @Override
    public void login(String phone, String pwd, boolean isCheck) {
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.login_empty_phone);
            return;
        }

        if (!RegUtil.isMobileNumber(phone)) {
            view.toast(R.string.login_error_phone);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            view.toast(R.string.login_empty_pwd);
            return;
        }
        if (!isCheck) {
            view.toast(R.string.login_not_agree);
            return;
        }

        // The device-level parameters come first, and the phone and encrypted password are added
        // to the same builder.
        RequestParams.Builder builder = DeviceUtil.buildParams(view.getContext());
        builder.putParam("mobile", phone);
        builder.putParam("password", RSAUtils.encryptWithDefaultPublicKey(pwd));
        // The loading view is shown on subscribe and hidden after termination, so it closes on
        // both success and error.
        userRepository.reqLogin(builder.build())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(entity -> handleLoginResult(phone, entity),
                        throwable -> handleLoginError(throwable));
    }

    private void showLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void handleLoginResult(String phone, DriverEntity entity) {
        if (entity.isFirst == LoginStatus.IS_FIRST) {
            //进入资料填写：首次登录的司机留作临时司机，激活完成后的欢迎页显示他
            userRepository.setTempDriverEntity(entity);
            view.openIdentity(phone);
        } else {
            // substitute is compared only after a null guard: null gives false, and 2 gives true.
            boolean isSubstitute = entity != null
                    && entity.substitute != null
                    && entity.substitute == 2;
            view.navigateAfterLogin(isSubstitute);
        }
        // This runs in both branches, so the phone is stored after every handled login result and
        // getSavedPhone can return it later.
        sendVerifyCode(phone);
    }

    private void handleLoginError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            // A RequestError with return code 20001 shows its own dialog with the server message
            // and skips the shared handler below.
            if (error.getReturnCode() == 20001) {
                view.showAccountBanned(error.getMsg());
                return;
            }
        }
        // Other RequestErrors and every other throwable use the shared network-error handling,
        // with network_error as the fallback text.
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void sendVerifyCode(String phone) {
        //保存手机号
        userRepository.saveAccount(phone);
    }

    @Override
    public String getSavedPhone() {
        return userRepository.getAccount();
    }

    @Override
    public void checkUpgrade(String versionCode) {
        // The subscription is tracked in subscriptions. A failure is only printed, so no upgrade
        // dialog appears on error.
        subscriptions
                .add(userRepository.getUpgradeInfo(versionCode)
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::showUpgrade, Throwable::printStackTrace));
    }

    private void showUpgrade(UpgradeEntity upgradeEntity) {
        view.showUpgradeDialog(upgradeEntity);
    }

    public void start() {
        // EventBus throws if the same object is registered twice, so every start must be matched
        // by a stop before start runs again.
        EventBus.getDefault().register(this);

        //导航视图释放页面状态重置
        dispatchRepository.destoryNavi();
        // The duty time is overwritten with a value stamped with the current clock each time start
        // runs.
        dutyRepository.updateDutyTime(new AnalyzeDutyTime(false, System.currentTimeMillis(), 0));
        dutyRepository.updateDutyLog(true, 0);
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread because it touches the view. Type 4 closes the activity, type 5
     * resubmits the login, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 4:
                view.finishActivity();
                break;

            case 5:
                view.submitLogin();
                break;

        }
    }

    @Override
    public void requestVerifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.phone_number_empty);
            return;
        }
        // This uses RegUtils.isPhoneNumber, a separate check from the RegUtil.isMobileNumber used
        // by login.
        if (!RegUtils.isPhoneNumber(phone)) {
            view.toast(R.string.phone_number_error);
            return;
        }

        subscriptions.add(
                userRepository.sendCode(phone)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showSendCodeLoading)
                        .doAfterTerminate(this::hideSendCodeLoading)
                        .subscribe(this::onCodeSent, new Action1() {
                            @Override
                            public void call(Object throwable) {
                                handleSendCodeError((Throwable) throwable);
                            }

                            public void handleSendCodeError(Throwable throwable) {
                                if (throwable instanceof RequestError) {
                                    RequestError requestError = (RequestError) throwable;
                                    // Return code 20007 opens the call-permission dialog; any
                                    // other RequestError is toasted with its message.
                                    if (requestError.getReturnCode() == 20007) {
                                        view.showCallPermissionDialog(requestError.getMsg());
                                        return;
                                    }
                                    view.toast(requestError.getMsg());
                                }
                            }
                        }));
    }

    private void showSendCodeLoading() {
        view.showLoadingView(false);
    }

    private void hideSendCodeLoading() {
        view.hideLoadingView();
    }

    private void onCodeSent(String code) {
        // The returned code value is ignored; a successful send only opens the verification-code
        // screen.
        view.openVerifyCode();
    }
}
