/*
 * Looks up the fragment's RecyclerView and HeadView in the given root view, failing if either id
 * is missing or has the wrong type. unbind clears both fields.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class DriverTrainingFragment_ViewBinding<T extends DriverTrainingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DriverTrainingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'mRefresh'", RecyclerView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.mHeadView = null;

    this.target = null;
  }
}
