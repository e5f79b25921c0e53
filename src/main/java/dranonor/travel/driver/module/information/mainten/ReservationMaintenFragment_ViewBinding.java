/*
 * Connects a ReservationMaintenFragment to its layout by finding the refresh view and the empty
 * placeholder by id and storing them in its fields. unbind nulls both fields and the target, and a
 * second unbind throws IllegalStateException.
 */
package dranonor.travel.driver.module.information.mainten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.refreshview.ExRefreshView;

public class ReservationMaintenFragment_ViewBinding<T extends ReservationMaintenFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReservationMaintenFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in the error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.llEmpty = null;

    this.target = null;
  }
}
