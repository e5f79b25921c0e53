/*
 * Looks up InnerOldPwdActivity's header, input, eye icon and submit button in the given root view
 * and stores them in the activity's fields. Clicks on the eye icon and the submit button are sent
 * to onClick(View). unbind undoes all this once: it nulls the fields, detaches both listeners and
 * drops the target.
 */
package dranonor.travel.driver.module.account.newpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class InnerOldPwdActivity_ViewBinding<T extends InnerOldPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Eye icon view, kept so that unbind can detach its listener.
   */
  private View view2131362330;

  /**
   * Submit button, kept for the same reason.
   */
  private View view2131361969;

  @UiThread
  public InnerOldPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    // findRequiredView fails with the quoted field and method names if the id is missing; castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    view2131362330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    view2131361969 = view;
    // The debouncing listener filters rapid repeat taps before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mEtNewPwd = null;
    target.mIvSwitch = null;
    target.mBtnSubmit = null;

    view2131362330.setOnClickListener(null);
    view2131362330 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;

    this.target = null;
  }
}
