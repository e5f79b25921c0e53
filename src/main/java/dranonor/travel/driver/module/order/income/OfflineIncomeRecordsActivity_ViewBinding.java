/*
 * ButterKnife binding for OfflineIncomeRecordsActivity. The constructor finds the plate, amount,
 * filter date, refresh view and list in the layout and stores them in the activity's fields. It
 * routes clicks on the filter date to onViewClick through a DebouncingOnClickListener. unbind
 * nulls those fields, removes that one listener, and throws if called a second time.
 */
package dranonor.travel.driver.module.order.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.refreshview.ExRefreshView;

public class OfflineIncomeRecordsActivity_ViewBinding<T extends OfflineIncomeRecordsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View filterDateView;

  @UiThread
  public OfflineIncomeRecordsActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // Found as a plain View first because it serves as both a field and a click target; castView
    // then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_filter_date, "field 'tvFilterDate' and method 'onViewClick'");
    target.tvFilterDate = Utils.castView(view, R.id.tv_filter_date, "field 'tvFilterDate'", TextView.class);
    filterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rfvRecords = Utils.findRequiredViewAsType(source, R.id.rfv_records, "field 'rfvRecords'", ExRefreshView.class);
    target.rcvRecords = Utils.findRequiredViewAsType(source, R.id.rcv_records, "field 'rcvRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPlateNo = null;
    target.tvAmount = null;
    target.tvFilterDate = null;
    target.rfvRecords = null;
    target.rcvRecords = null;

    filterDateView.setOnClickListener(null);
    filterDateView = null;

    this.target = null;
  }
}
