/*
 * Pairs the screen's View and Presenter: the presenter validates input, talks to the repository
 * and calls these View methods to show countdowns, bans and navigation.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import android.content.Context;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface VerifyCodeContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 刷新倒计时
         *
         * @param cooling 剩余秒数，小于等于0时显示重发按钮
         */
        void updateCountdown(int cooling);

        /**
         * 显示账户封禁
         */
        void showAccountBanned(String errorMsg);

        /**
         * 登录成功后跳转页面
         *
         * @param isSubstitute 是否是代驾跳转
         */
        void navigateAfterLogin(boolean isSubstitute);

        /**
         * The presenter uses this context to build device request parameters and to set the push
         * alias.
         */
        Context getContext();

        /**
         * Opens the main screen and closes the hosting activity.
         */
        void navigateToMain();
    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取验证码
         *
         * @param isResend 为true时只开始倒计时，为false时重新发送验证码
         */
        void requestCode(String phone, boolean isResend);

        /**
         * 登录
         */
        void login(String phone, String code);

        /**
         * 保存账号信息
         */
        void saveAccount(String phone);
    }
}
