/*
 * Encrypts both passwords with the default RSA public key and sends them through the user
 * repository. Success makes the view ask for relogin, a RequestError shows its code and message,
 * and any other error goes to the shared network error handler. logout calls the repository's
 * logout and moves to the login screen whether it succeeds or fails. Both requests show the
 * loading view on subscribe and hide it once the stream ends.
 */
package dranonor.travel.driver.module.account.modify;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.security.RSAUtils;

public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter
{
    /**
     * Both fields are set only in the constructor.
     */
    UserRepository userRepository;
    PwdModifyContract.View view;

    @Inject
    public PwdModifyPresenter(UserRepository userRepository, PwdModifyContract.View view)
    {
        this.userRepository = userRepository;
        this.view = view;
    }

    /**
     * 修改登录密码
     * @param newPassword 新密码
     * @param oldPassword 旧密码
     */
    @Override
    public void resetPassword(String newPassword, String oldPassword)
    {
        // Encryption runs on the calling thread before subscribing; the repository receives only
        // the encrypted strings, still in the order new, then old.
        String encryptedPassword = RSAUtils.encryptWithDefaultPublicKey(newPassword);
        String encryptedOldPassword = RSAUtils.encryptWithDefaultPublicKey(oldPassword);
        // doAfterTerminate runs on both success and error, so the loading view shown at subscribe
        // is hidden whichever handler ran.
        userRepository.resetPw(encryptedPassword, encryptedOldPassword)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showResetLoading)
                .doAfterTerminate(this::hideResetLoading)
                .subscribe(
                        this::onResetSucceeded,
                        this::onResetError);
    }

    private void showResetLoading()
    {
        view.showLoadingView(true);
    }

    private void hideResetLoading()
    {
        view.hideLoadingView();
    }

    /**
     * 登录密码修改成功，进行重新登录
     * @param object 结果
     */
    private void onResetSucceeded(String object)
    {
        // The result string is not used; only the fact of success matters.
        view.onReloginRequired();
    }

    private void onResetError(Throwable throwable)
    {
        // A RequestError carries a return code from the request, which is passed on with its
        // message.
        if (throwable instanceof RequestError)
        {
            RequestError error = (RequestError) throwable;
            view.showError(error.getReturnCode(), error.getMessage());
        }
        else
        {
            /* 处理网络错误 */
            showNetworkError2(throwable, R.string.network_error, view, userRepository);
        }
    }

    /**
     * 登出
     */
    @Override
    public void logout()
    {
        userRepository.reqLogout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLogoutLoading)
                .doAfterTerminate(this::hideLogoutLoading)
                .subscribe(this::onLogoutSucceeded, this::onLogoutError);
    }

    private void showLogoutLoading()
    {
        view.showLoadingView(true);
    }

    private void hideLogoutLoading()
    {
        view.hideLoadingView();
    }

    /**
     * 登出成功后进入登录界面
     * @param object 结果
     */
    private void onLogoutSucceeded(String object)
    {
        view.navigateToLogin();
    }

    private void onLogoutError(Throwable throwable)
    {
        // A failed logout still goes to the login screen, so the user leaves this screen either
        // way.
        view.navigateToLogin();
    }
}
