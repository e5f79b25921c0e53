/*
 * Binds LoginFragment's view fields to views from its inflated layout and routes taps on five
 * views to the fragment's single onClick. The constructor looks up each id and fails if it is
 * missing or has the wrong type; it keeps the clickable views so unbind can later remove their
 * listeners. unbind nulls every field and listener, and a second call throws.
 */
package dranonor.travel.driver.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The five clickable views are kept only so unbind can clear their listeners.
   */
  private View ivSwitchView;

  private View btnLoginView;

  private View tvTermsView;

  private View tvPrivateProtocolView;

  private View llCheckView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    ivSwitchView = view;
    // The debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCheckBox'", CheckBox.class);
    target.tvErrorPhone = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'tvErrorPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Kept as a plain View because only its background colour is changed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // This view has a click handler but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onClick'");
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_protocol, "method 'onClick'");
    tvPrivateProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onClick'");
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtLoginPhone = null;
    target.mEtLoginPwd = null;
    target.mIvSwitch = null;
    target.mBtnLogin = null;
    target.mCheckBox = null;
    target.tvErrorPhone = null;
    target.etPhone = null;
    target.viewLine = null;

    // Clearing the listeners drops their references to the fragment, so the views no longer call
    // it.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    tvPrivateProtocolView.setOnClickListener(null);
    tvPrivateProtocolView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;

    this.target = null;
  }
}
