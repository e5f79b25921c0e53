/*
 * Looks up head_view in the source view, assigns it to the activity's headView, and clears it
 * again in unbind.
 */
package dranonor.travel.driver.module.information.mainten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class CarMaintenDetailActivity_ViewBinding<T extends CarMaintenDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CarMaintenDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if head_view is missing or is not a HeadView, quoting the field name in the message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headView = null;

    this.target = null;
  }
}
