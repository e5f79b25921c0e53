/*
 * Binds the photo viewer's layout to PhotoViewActivity: the constructor stores the required
 * ViewPager in the activity's vpgPhotos field and unbind clears it, so the field is usable only
 * between the two calls.
 */
package dranonor.travel.driver.module.information.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class PhotoViewActivity_ViewBinding<T extends PhotoViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpgPhotos = Utils.findRequiredViewAsType(source, R.id.vpg_photos, "field 'vpgPhotos'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpgPhotos = null;
  }
}
