/*
 * Connects NowVersionActivity's views. The constructor finds tv_name_version and stores it in the
 * activity's field, and wires tv_update to onClick. Utils fails if either id is absent from
 * source. unbind clears the field, the listener and the stored references.
 */
package dranonor.travel.driver.module.main.mine.setting.nowversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class NowVersionActivity_ViewBinding<T extends NowVersionActivity> implements Unbinder {
  protected T target;

  private View updateView;

  @UiThread
  public NowVersionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNameVersion = Utils.findRequiredViewAsType(source, R.id.tv_name_version, "field 'tvNameVersion'", TextView.class);
    updateView = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
    // still being handled.
    updateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvNameVersion = null;

    updateView.setOnClickListener(null);
    updateView = null;

    this.target = null;
  }
}
