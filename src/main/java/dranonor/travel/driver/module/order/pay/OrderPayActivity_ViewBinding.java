/*
 * Binds OrderPayActivity's four view fields and sends clicks on the close icon and the background
 * to its onClick through debouncing listeners. The constructor looks up each id in source and
 * throws if a view is missing or has the wrong type. unbind() clears the fields, removes both
 * listeners and drops the target, so a second unbind() throws IllegalStateException.
 */
package dranonor.travel.driver.module.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so that unbind() can detach their listeners; the activity
   * has no field for them.
   */
  private View closeView;

  private View backgroundView;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecList'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mLayoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'mLayoutPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before onClick, which
    // adds to the activity's own isBtnBuffering check.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    backgroundView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    // target is null only after a previous unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecList = null;
    target.mTvPrice = null;
    target.mTvNotice = null;
    target.mLayoutPay = null;

    closeView.setOnClickListener(null);
    closeView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;

    this.target = null;
  }
}
