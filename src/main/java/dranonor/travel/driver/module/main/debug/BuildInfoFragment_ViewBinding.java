/*
 * Connects BuildInfoFragment to its views. The constructor finds tv and the btn view in the
 * inflated source and gives the button a debouncing listener that calls onClick. unbind clears tv,
 * removes the listener and drops target. unbind can run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package dranonor.travel.driver.module.main.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class BuildInfoFragment_ViewBinding<T extends BuildInfoFragment> implements Unbinder {
  protected T target;

  private View viewBtn;

  @UiThread
  public BuildInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so the
    // layout must contain this id.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    // The button is kept in a field so unbind can remove its listener later.
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;

    this.target = null;
  }
}
