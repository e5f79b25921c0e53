/*
 * Binds the header and map views of an AMapPositionActivity by id into its fields and clears them
 * again on unbind.
 */
package dranonor.travel.driver.module.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class AMapPositionActivity_ViewBinding<T extends AMapPositionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AMapPositionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mMapView = null;

    this.target = null;
  }
}
