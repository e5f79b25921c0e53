/*
 * Checks the new password and RSA-encrypts it. The encrypted value, the code, the phone number and
 * fmsCode then go to UserRepository.resetPwd. A loading view shows while the request runs. On
 * success the presenter posts an event and reports two flags to the view: whether a temporary
 * driver entity is cached and whether the local driver is a substitute.
 */
package dranonor.travel.driver.module.account.newpwd;

import android.text.TextUtils;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.security.RSAUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置新密码
 */

public class NewPwdPresenter extends BasePresenter implements NewPwdContract.Presenter {

  UserRepository userRepository;
  NewPwdContract.View view;

  @Inject
  public NewPwdPresenter(UserRepository userRepository, NewPwdContract.View view) {
    this.userRepository = userRepository;
    this.view = view;
  }


  @Override
  public void resetPassword(String code, String phoneNumber,String fmsCode, String newPwd) {
    // Null and "" both stop here with a toast, and no request is sent.
    if (TextUtils.isEmpty(newPwd)) {
      view.toast("请输入密码");
      return;
    }
    // The check counts UTF-16 characters of the plain text before encryption. For example, "abc12"
    // has length 5 and is rejected, while "abc123" has length 6 and passes.
    if (newPwd.length() < 6) { // 最少输入6位密码
      view.toast("密码最少6位");
      return;
    }
    //RSA加密
    newPwd = RSAUtils.encryptWithDefaultPublicKey(newPwd);
    // The subscription goes into the inherited subscriptions collection. doAfterTerminate hides
    // the loading view after success and after error alike.
    subscriptions.add(
        userRepository.resetPwd(code,phoneNumber,fmsCode,newPwd)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(this::showLoading)
            .doAfterTerminate(this::hideLoading)
            .subscribe(this::onResetSuccess, this::onResetError)
    );
  }

  private void showLoading() {
    view.showLoadingViewWithDelay(true);
  }

  private void hideLoading() {
    view.hideLoadingView();
  }

  private void onResetSuccess(String result) {
    view.toast("密码修改成功");
    // 激活流程结束：关闭流程中仍打开的页面
    EventBus.getDefault().post(new UserEvent(3));
    DriverEntity driverEntity = userRepository.getUserInfoFromLocal();
    // Each null is checked first, so a missing entity or a null substitute gives false instead of
    // an unboxing exception. Only the value 2 counts as true.
    boolean isSubstitute = driverEntity != null
            && driverEntity.substitute != null
            && driverEntity.substitute == 2;

     // Any cached temp entity makes this true. After clearTempDriverEntity, this check yields
     // false.
     boolean isQueue = userRepository.getTempDriverEntity() != null;
    view.showResult(isQueue, isSubstitute);
  }

  private void onResetError(Throwable throwable) {
    showNetworkError2(throwable, R.string.network_error, view, userRepository);
  }

  /**
   * 清除临时缓存
   */
  @Override
  public void clearTempDriverEntity() {
    userRepository.setTempDriverEntity(null);
  }
}
