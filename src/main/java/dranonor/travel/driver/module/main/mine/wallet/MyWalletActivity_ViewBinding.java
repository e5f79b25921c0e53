/*
 * Connects the wallet activity's fields and click handler to views in a layout. The constructor
 * looks up each required view, casts it where a typed field needs it, and installs a debouncing
 * listener that forwards clicks to onClick. unbind clears those fields and listeners, and click
 * views are also kept here so their listeners can be removed after the activity's fields are
 * nulled.
 */
package dranonor.travel.driver.module.main.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View btnWithdrawalView;

  private View billView;

  private View withdrawalRecordView;

  private View specificationView;

  /**
   * The back button gets only a click method and no activity field, so this reference is the only
   * handle unbind has on it.
   */
  private View backView;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view has another type, so
    // layout changes show up at bind time rather than at first use.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'btn_withdrawal' and method 'onClick'");
    target.btn_withdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'btn_withdrawal'", Button.class);
    btnWithdrawalView = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled on the main
    // thread after a click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'onClick'");
    target.rl_bill = view;
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "field 'rl_withdrawal_record' and method 'onClick'");
    target.rl_withdrawal_record = view;
    withdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specification, "field 'rl_specification' and method 'onClick'");
    target.rl_specification = view;
    specificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvWalletTag = Utils.findRequiredViewAsType(source, R.id.tv_wallet_tag, "field 'mTvWalletTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe_refresh_layout = null;
    target.tv_balance = null;
    target.btn_withdrawal = null;
    target.rl_bill = null;
    target.rl_withdrawal_record = null;
    target.rl_specification = null;
    target.mTvNotice = null;
    target.mTvWalletTag = null;

    // Removing the listeners stops these views from holding anonymous classes that still reference
    // the activity after unbinding.
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    billView.setOnClickListener(null);
    billView = null;
    withdrawalRecordView.setOnClickListener(null);
    withdrawalRecordView = null;
    specificationView.setOnClickListener(null);
    specificationView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
