/*
 * Defines the two sides of the password change screen: the view reacts to outcomes (relogin
 * needed, error, go to login), and the presenter starts the reset and the logout.
 */
package dranonor.travel.driver.module.account.modify;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

/**
 * 更改登录密码的契约接口
 */
public interface PwdModifyContract
{
    interface View extends IBaseView<Presenter>
    {
        // 需要重新登录
        void onReloginRequired();

        // 显示错误
        void showError(int errorCode, String message);

        // 登出后进入登录界面
        void navigateToLogin();
    }

    interface Presenter extends IBasePresenter
    {
        // 修改登录密码
        void resetPassword(String newPassword, String oldPassword);
        /**
         * In the presenter shown, both success and failure of this call end in
         * View.navigateToLogin.
         */
        void logout();
    }
}
