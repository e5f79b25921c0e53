/*
 * Binds the activity's four views from the layout and routes each of their clicks to onViewClick,
 * then undoes this in unbind. Each view is fetched with findRequiredView, which fails if the id is
 * missing from the layout, cast to its field's type and stored both on the target and in a private
 * field. The private copies let unbind remove the click listeners after the target's fields are
 * cleared. Clicks pass through ButterKnife's debouncing listener before reaching the activity.
 */
package dranonor.travel.driver.module.information.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class CustomCameraActivity_ViewBinding<T extends CustomCameraActivity> implements Unbinder {
  /**
   * Null once unbind has run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View cameraReverseView;

  private View photoView;

  private View cancelView;

  private View previewView;

  @UiThread
  public CustomCameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_camera_reverse, "field 'llCameraReverse' and method 'onViewClick'");
    target.llCameraReverse = Utils.castView(view, R.id.ll_camera_reverse, "field 'llCameraReverse'", LinearLayout.class);
    cameraReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_aca, "field 'ivPhotoAca' and method 'onViewClick'");
    target.ivPhotoAca = Utils.castView(view, R.id.iv_photo_aca, "field 'ivPhotoAca'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_aca, "field 'llCancelAca' and method 'onViewClick'");
    target.llCancelAca = Utils.castView(view, R.id.ll_cancel_aca, "field 'llCancelAca'", LinearLayout.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "field 'mPreview' and method 'onViewClick'");
    target.mPreview = Utils.castView(view, R.id.preview, "field 'mPreview'", SurfaceView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCameraReverse = null;
    target.ivPhotoAca = null;
    target.llCancelAca = null;
    target.mPreview = null;

    // Removing the listeners stops the views from holding the activity through the click handlers.
    cameraReverseView.setOnClickListener(null);
    cameraReverseView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    previewView.setOnClickListener(null);
    previewView = null;

    this.target = null;
  }
}
