/*
 * Binds the map view and the two image buttons of a ShowAreaFragment's root view into its fields,
 * routes clicks on both buttons to onViewClicked, and undoes all of this in unbind. Each lookup
 * throws if a required view is missing or has the wrong type, naming the field in the message.
 * Clicks pass through a DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package dranonor.travel.driver.module.main.showarea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import dranonor.travel.driver.R;

public class ShowAreaFragment_ViewBinding<T extends ShowAreaFragment> implements Unbinder {
  protected T target;

  private View backClickView;

  private View locationClickView;

  @UiThread
  public ShowAreaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.ivBack = null;
    target.ivLocation = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // fragment.
    backClickView.setOnClickListener(null);
    backClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;

    this.target = null;
  }
}
