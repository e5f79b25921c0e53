/*
 * Connects the activity's layout to its fields and click handler. The constructor finds the image
 * view and both buttons in the source view, failing if any is missing, and routes clicks on either
 * button to onViewClick. unbind undoes this by clearing the image field and both listeners, and
 * may run only once.
 */
package dranonor.travel.driver.module.information.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class CarCleanPhotoActivity_ViewBinding<T extends CarCleanPhotoActivity> implements Unbinder {
  protected T target;

  private View btnCancel;
  private View btnConfirm;

  @UiThread
  public CarCleanPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    btnCancel = view;
    // A debouncing listener ignores a tap that comes right after another one, so a quick double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    btnConfirm = view;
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
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCarImage = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;

    this.target = null;
  }
}
