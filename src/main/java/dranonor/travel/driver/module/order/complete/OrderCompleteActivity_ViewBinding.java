/*
 * Binds the completion screen's views and clicks. The constructor looks up the head view, amount
 * text and order-detail button by id, and each lookup throws if the view is missing or has the
 * wrong type. All three buttons are wired to onViewClick through debouncing listeners. The clicked
 * views are kept here so unbind can detach their listeners later.
 */
package dranonor.travel.driver.module.order.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class OrderCompleteActivity_ViewBinding<T extends OrderCompleteActivity> implements Unbinder {
  protected T target;

  private View viewOrderDetail;

  private View viewCancel;

  private View viewContinue;

  @UiThread
  public OrderCompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // This view is both a field on the activity and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_order_detail, "field 'btnOrderDetail' and method 'onViewClick'");
    target.btnOrderDetail = Utils.castView(view, R.id.btn_order_detail, "field 'btnOrderDetail'", TextView.class);
    viewOrderDetail = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the detail screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Cancel and continue are not fields on the activity; they are only kept here so unbind can
    // clear them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClick'");
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.tvAmount = null;
    target.btnOrderDetail = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewOrderDetail.setOnClickListener(null);
    viewOrderDetail = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;

    this.target = null;
  }
}
