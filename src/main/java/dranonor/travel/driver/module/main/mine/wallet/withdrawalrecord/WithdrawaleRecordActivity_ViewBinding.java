/*
 * Looks up the activity's refresh view in the source view when constructed and clears it on
 * unbind. The target reference is kept only between those two steps.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.refreshview.ExRefreshView;

public class WithdrawaleRecordActivity_ViewBinding<T extends WithdrawaleRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawaleRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no ex_refresh_view or that view is not an
    // ExRefreshView.
    target.ex_refresh_view = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'ex_refresh_view'", ExRefreshView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ex_refresh_view = null;

    this.target = null;
  }
}
