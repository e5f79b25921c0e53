/*
 * Binds the gallery activity's views and download click handler from a source view, and clears
 * them on unbind. The constructor looks up each required view by id and fails if one is missing or
 * has the wrong type. The download button is stored in its field and given a debouncing click
 * listener that calls onViewClick. unbind nulls the fields and removes that listener.
 */
package dranonor.travel.driver.module.information.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class CarCleanLargePhotosActivity_ViewBinding<T extends CarCleanLargePhotosActivity> implements Unbinder {
  protected T target;
  private View downloadView;

  @UiThread
  public CarCleanLargePhotosActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vpgPhotos = Utils.findRequiredViewAsType(source, R.id.vpg_photos, "field 'vpgPhotos'", ViewPager.class);
    target.tvPageIndex = Utils.findRequiredViewAsType(source, R.id.tv_page_index, "field 'tvPageIndex'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    View view;
    // A single lookup serves both the field and the click binding. The reference is kept in
    // downloadView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClick'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", ImageButton.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpgPhotos = null;
    target.tvPageIndex = null;
    target.tvPageTitle = null;
    target.btnDownload = null;

    downloadView.setOnClickListener(null);
    downloadView = null;

    this.target = null;
  }
}
