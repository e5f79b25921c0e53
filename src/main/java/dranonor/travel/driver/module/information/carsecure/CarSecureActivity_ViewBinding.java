/*
 * ButterKnife binding that finds the activity's list and header views in the given root view and
 * clears them again on unbind.
 */
package dranonor.travel.driver.module.information.carsecure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class CarSecureActivity_ViewBinding<T extends CarSecureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarSecureActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or points to a view of the wrong type. The quoted field name
    // is used in that error message.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'mRefreshView'", RecyclerView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshView = null;
    target.mHeadView = null;

    // Clearing target is what marks the binding as released.
    this.target = null;
  }
}
