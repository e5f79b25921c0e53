/*
 * Binds the bill screen's views into OrderBillActivity's @BindView fields and sends clicks on the
 * date text to onViewClick. A lookup fails with an error that names the field when the view is
 * missing or has the wrong type. unbind nulls the fields, removes the one click listener set here,
 * and can run only once.
 */
package dranonor.travel.driver.module.order.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.refreshview.ExRefreshView;

public class OrderBillActivity_ViewBinding<T extends OrderBillActivity> implements Unbinder {
  protected T target;

  /**
   * This reference is kept separately so unbind can remove the listener after it has nulled
   * tvFilterDatetime.
   */
  private View filterDatetimeView;

  @UiThread
  public OrderBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_datetime, "field 'tvFilterDatetime' and method 'onViewClick'");
    target.tvFilterDatetime = Utils.castView(view, R.id.tv_filter_datetime, "field 'tvFilterDatetime'", TextView.class);
    filterDatetimeView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.srlBills = Utils.findRequiredViewAsType(source, R.id.srl_bills, "field 'srlBills'", ExRefreshView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.llBillDefault = Utils.findRequiredViewAsType(source, R.id.ll_bill_default, "field 'llBillDefault'", LinearLayout.class);
    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvFilterDatetime = null;
    target.srlBills = null;
    target.tvOrderCount = null;
    target.llBillDefault = null;
    target.rgFilter = null;
    filterDatetimeView.setOnClickListener(null);
    filterDatetimeView = null;

    this.target = null;
  }
}
