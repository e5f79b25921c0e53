/*
 * Defines the two halves of the withdrawal screen. The view renders account info, balance,
 * progress, success and errors, and the presenter loads account info and submits a withdrawal. The
 * presenter drives the view only through these callbacks, and showError receives a numeric return
 * code alongside the message text.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.WithdrawalVO;

/**
 * 提现界面
 */

public interface WithdrawalContract {

    /**
     * Implemented by the screen; the presenter calls these methods when its requests start, finish
     * or fail.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 显示账户信息
         */
        void showUserInfo(WithdrawalVO userInfo);

        /**
         * 显示余额
         */
        void showBalance(double balance);

        /**
         * 检查表单是否合法
         */
        boolean isFormValid();

        /**
         * 显示提现中
         */
        void showWithdrawing();

        /**
         * 显示提现成功
         */
        void showWithdrawSuccess();

        /**
         * 显示错误提示
         * @param returnCode
         * @param message
         */
        void showError(int returnCode, String message);

        /**
         * 清空表格
         */
        void clearForm();

    }

    /**
     * withdraw receives the password as typed; the implementation encrypts it before it is placed
     * in the request.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 加载用户信息
         */
        void loadUserInfo();

        /**
         * 提交表单，提现
         */
        void withdraw(double cash, String collectAccount, int collectType, String password
                , String accountBank, String accountProvince, String accountCity);

    }

}
