/*
 * Binds CodeActivity's view fields to views found by id under source and routes taps on the resend
 * view to onClick; unbind reverses both steps.
 */
package dranonor.travel.driver.module.account.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.code.CodeInput;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  private View viewResend;

  @UiThread
  public CodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", CodeInput.class);
    View view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onClick'");
    target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    // The resend view is kept so that unbind can detach its listener.
    viewResend = view;
    // DebouncingOnClickListener drops taps that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mCodeInput = null;
    target.mTvResend = null;

    viewResend.setOnClickListener(null);
    viewResend = null;

    this.target = null;
  }
}
