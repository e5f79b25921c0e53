/*
 * Looks up the amount text and the cost list by id in the given root view and stores them on the
 * activity. Each lookup throws if the view is missing or has another type. unbind nulls both
 * fields and throws IllegalStateException on a second call.
 */
package dranonor.travel.driver.module.order.cost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class OrderCostDetailActivity_ViewBinding<T extends OrderCostDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCostDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rcvCosts = Utils.findRequiredViewAsType(source, R.id.rcv_costs, "field 'rcvCosts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.rcvCosts = null;

    this.target = null;
  }
}
