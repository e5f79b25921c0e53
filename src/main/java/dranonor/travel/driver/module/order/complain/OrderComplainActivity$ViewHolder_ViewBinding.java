/*
 * Binds the submit button and the two result text views of the complaint screen's footer holder
 * from a given root view, and clears them on unbind(). The constructor throws if any of the three
 * ids is missing or is not a TextView. unbind() may run only once.
 */
package dranonor.travel.driver.module.order.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class OrderComplainActivity$ViewHolder_ViewBinding<T extends OrderComplainActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderComplainActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvResultTag = Utils.findRequiredViewAsType(source, R.id.tv_result_tag, "field 'mTvResultTag'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of doing nothing, because target is set to null at the end
    // of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSubmit = null;
    target.mTvResultTag = null;
    target.mTvResult = null;

    // Dropping the target reference releases the holder so this binding keeps no views alive.
    this.target = null;
  }
}
