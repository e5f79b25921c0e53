package dranonor.travel.driver.module.account.newpwd;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

/**
 * 设置新密码的契约类
 */

public interface NewPwdContract {
  /**
   * NewPwdPresenter calls showResult after a successful reset and computes both flags from locally
   * stored driver data.
   */
  interface View extends IBaseView<Presenter> {
    /**
     * 密码修改成功后的结果
     * @param isQueue 是否存在临时司机信息
     * @param isSubstitute 是否为代驾司机
     */
    void showResult(boolean isQueue, boolean isSubstitute);
  }

  /**
   * clearTempDriverEntity stores null as the temporary driver entity.
   */
  interface Presenter extends IBasePresenter {
      /**
       * 重置密码
       * @param code
       * @param phoneNumber
       * @param fmsCode
       * @param newPwd
       */
      void resetPassword(String code, String phoneNumber,String fmsCode, String newPwd);

    /**
     * 清除临时司机信息
     */
      void clearTempDriverEntity();
  }
}
