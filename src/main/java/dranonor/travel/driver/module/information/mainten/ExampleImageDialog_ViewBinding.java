package dranonor.travel.driver.module.information.mainten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

/**
 * Routes the confirm button's clicks to target.onViewClick and detaches the listener on unbind.
 */
public class ExampleImageDialog_ViewBinding<T extends ExampleImageDialog> implements Unbinder {
  protected T target;

  private View enterButton;

  @UiThread
  public ExampleImageDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btn_alert_enter. The text names the bound method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_alert_enter, "method 'onViewClick'");
    enterButton = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClick more than once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClick(clicked);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

    enterButton.setOnClickListener(null);
    enterButton = null;

    this.target = null;
  }
}
