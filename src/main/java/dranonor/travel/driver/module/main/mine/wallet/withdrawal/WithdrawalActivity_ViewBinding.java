/*
 * Ties WithdrawalActivity's fields and handlers to views under a given root. The constructor finds
 * each required view by id, casts it to the field's type, and routes clicks on eight views to
 * onClick and text changes of the money field to onTextChanged. It keeps references to every view
 * that gets a listener so unbind can detach them and null all bound fields. unbind works once and
 * throws if called again.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Views that carry listeners are kept only so unbind can detach them later.
   */
  private View rlWithdrawalToTheCardView;

  private View rlWithdrawalToTheWeixinView;

  private View rlWithdrawalToTheZhifubaoView;

  private View tvBankView;

  private View rlAccountNameView;

  private View tvCanBeWithdrawalAmountView;

  private View btnWithdrawalView;

  private View etWithdrawalMoneyView;

  /**
   * Kept because removeTextChangedListener needs the exact instance that was added.
   */
  private TextWatcher etWithdrawalMoneyTextWatcher;

  private View tvBankCityView;

  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails at once with an error naming the field.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
    View view;
    // Lookup and cast are done separately here because the raw view is also kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_card, "field 'mRlWithdrawalToTheCard' and method 'onClick'");
    target.mRlWithdrawalToTheCard = Utils.castView(view, R.id.rl_withdrawal_to_the_card, "field 'mRlWithdrawalToTheCard'", TextView.class);
    rlWithdrawalToTheCardView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onClick once even when
    // the user double-taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithdrawalToTheWeixin' and method 'onClick'");
    target.mRlWithdrawalToTheWeixin = Utils.castView(view, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithdrawalToTheWeixin'", TextView.class);
    rlWithdrawalToTheWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithdrawalToTheZhifubao' and method 'onClick'");
    target.mRlWithdrawalToTheZhifubao = Utils.castView(view, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithdrawalToTheZhifubao'", TextView.class);
    rlWithdrawalToTheZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_can_be_withdrawal_amount, "field 'tv_can_be_withdrawal_amount' and method 'onClick'");
    target.tv_can_be_withdrawal_amount = Utils.castView(view, R.id.tv_can_be_withdrawal_amount, "field 'tv_can_be_withdrawal_amount'", TextView.class);
    tvCanBeWithdrawalAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are only read or written by the activity and get no listener.
    target.tv_the_actual_to_account = Utils.findRequiredViewAsType(source, R.id.tv_the_actual_to_account, "field 'tv_the_actual_to_account'", TextView.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onClick'");
    target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    btnWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_withdrawal_account = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_account, "field 'et_withdrawal_account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_withdrawal_money, "field 'et_withdrawal_money' and method 'onTextChanged'");
    target.et_withdrawal_money = Utils.castView(view, R.id.et_withdrawal_money, "field 'et_withdrawal_money'", EditText.class);
    etWithdrawalMoneyView = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing. This
    // watcher is added before the activity's clearForm adds its InputWatcher, so the preview
    // updates before the button check on each edit.
    etWithdrawalMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etWithdrawalMoneyTextWatcher);
    // The password field gets no watcher here; the activity's InputWatcher is its only listener.
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'mTvBank' and method 'onClick'");
    target.mTvBank = Utils.castView(view, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_city, "field 'mTvBankCity' and method 'onClick'");
    target.mTvBankCity = Utils.castView(view, R.id.tv_bank_city, "field 'mTvBankCity'", TextView.class);
    tvBankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtBankDetail = Utils.findRequiredViewAsType(source, R.id.et_bank_detail, "field 'mEtBankDetail'", EditText.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    // rl_account_name gets a click handler but no field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.rl_account_name, "method 'onClick'");
    rlAccountNameView = view;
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
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the activity's references to the view tree.
    target.head_view = null;
    target.mRlWithdrawalToTheCard = null;
    target.mRlWithdrawalToTheWeixin = null;
    target.mRlWithdrawalToTheZhifubao = null;
    target.tv_can_be_withdrawal_amount = null;
    target.tv_the_actual_to_account = null;
    target.tv_account_name = null;
    target.btn_withdrawal = null;
    target.et_withdrawal_account = null;
    target.et_withdrawal_money = null;
    target.et_login_password = null;
    target.mTvBank = null;
    target.mTvBankCity = null;
    target.mEtBankDetail = null;
    target.mTvNotice = null;

    // Each listener closure holds target, so detaching the listeners stops the views from keeping
    // the activity reachable.
    rlWithdrawalToTheCardView.setOnClickListener(null);
    rlWithdrawalToTheCardView = null;
    rlWithdrawalToTheWeixinView.setOnClickListener(null);
    rlWithdrawalToTheWeixinView = null;
    rlWithdrawalToTheZhifubaoView.setOnClickListener(null);
    rlWithdrawalToTheZhifubaoView = null;
    tvCanBeWithdrawalAmountView.setOnClickListener(null);
    tvCanBeWithdrawalAmountView = null;
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    ((TextView) etWithdrawalMoneyView).removeTextChangedListener(etWithdrawalMoneyTextWatcher);
    etWithdrawalMoneyTextWatcher = null;
    etWithdrawalMoneyView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvBankCityView.setOnClickListener(null);
    tvBankCityView = null;
    rlAccountNameView.setOnClickListener(null);
    rlAccountNameView = null;

    // Marks the binding as cleared so a repeat call hits the check at the top.
    this.target = null;
  }
}
