/*
 * Drives the withdrawal screen by running two repository requests and routing their outcomes back
 * to the view. loadUserInfo asks the repository to refresh, then maps the user info stream to a
 * WithdrawalVO for display. withdraw packs the form values into request parameters, encrypting the
 * password, and submits them. Both chains run through RxUtil.applySchedulers, show a loading view
 * on subscribe and hide it after termination. Both are added to the inherited subscriptions
 * collection, so the base presenter holds every request started here.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.vo.WithdrawalVO;
import dranonor.travel.network.RequestError;
import dranonor.travel.network.RequestParams;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.security.RSAUtils;

/**
 * 提现界面
 */

public class WithdrawalPresenter extends BasePresenter implements WithdrawalContract.Presenter {

    /**
     * Both fields are set once by the injected constructor and shared by the two request chains.
     */
    UserRepository repository;
    WithdrawalContract.View view;

    @Inject
    public WithdrawalPresenter(UserRepository repository, WithdrawalContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void loadUserInfo() {
        //强制刷新用户信息
        repository.refreshUserInfo();
        
        // Each emitted user record is converted to a WithdrawalVO before reaching the view.
        // doAfterTerminate hides the loading view after both success and error.
        subscriptions.add(
                repository.getUserInfo()
                     .map(WithdrawalVO::createFrom)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::onUserInfoStart)
                    .doAfterTerminate(this::onUserInfoEnd)
                    .subscribe(this::showUserInfo, this::onUserInfoError)
        );
    }

    private void onUserInfoStart() {
        // Passes false here, while the withdraw chain passes true to the same method.
        view.showLoadingView(false);
    }

    private void onUserInfoEnd() {
        view.hideLoadingView();
    }

    private void showUserInfo(WithdrawalVO data) {
        view.showUserInfo(data);
    }

    private void onUserInfoError(Throwable e) {
        // Any failure of the user info load goes to the shared showNetworkError2 helper with the
        // generic network error string.
        showNetworkError2(e, R.string.network_error, view, repository);
    }

    @Override
    public void withdraw(double cash, String collectAccount, int collectType, String password
            , String accountBank, String accountProvince, String accountCity) {
        // Only the encrypted form of the password is put into the parameters; the other values are
        // passed as given. This method does not call isFormValid itself.
        RequestParams params = new RequestParams.Builder()
                .putParam("cash", cash)
                .putParam("collectAccount", collectAccount)
                .putParam("collectType", collectType)
                .putParam("password", RSAUtils.encryptWithDefaultPublicKey(password))
                .putParam("accountBank", accountBank)
                .putParam("accountProvince", accountProvince)
                .putParam("accountCity", accountCity)
                .build();
        subscriptions.add(
                repository.withdrawal(params)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(this::onWithdrawStart)
                    .doAfterTerminate(this::onWithdrawEnd)
                    .subscribe(this::onWithdrawSuccess, this::onWithdrawError)
        );
    }

    private void onWithdrawStart() {
        view.showLoadingView(true);
    }

    private void onWithdrawEnd() {
        view.hideLoadingView();
    }

    /**
     * The response string is ignored; only the fact of success reaches the view.
     */
    private void onWithdrawSuccess(String data) {
        view.showWithdrawSuccess();
    }

    /**
     * A RequestError carries its own return code and message, which are shown as they are through
     * showError. Any other throwable falls back to the generic network error string.
     */
    private void onWithdrawError(Throwable e) {
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            view.showError(error.getReturnCode(), error.getMessage());
        } else {
            showNetworkError2(e, R.string.network_error, view, repository);
        }
    }
}
