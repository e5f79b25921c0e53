/*
 * Binds the fragment's map view field by id from the source view, and clears that field and the
 * target on unbind.
 */
package dranonor.travel.driver.module.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;

import dranonor.travel.driver.R;

public class AMapFragment_ViewBinding<T extends AMapFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AMapFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
