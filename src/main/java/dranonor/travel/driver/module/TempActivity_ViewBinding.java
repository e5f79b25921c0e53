/*
 * Sets TempActivity's navigation view field from a layout root and clears it again on unbind.
 */
package dranonor.travel.driver.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;

import dranonor.travel.driver.R;

public class TempActivity_ViewBinding<T extends TempActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TempActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if navi_view is missing or is not an AMapNaviView, and the
    // error message names the field.
    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNaviView = null;

    this.target = null;
  }
}
