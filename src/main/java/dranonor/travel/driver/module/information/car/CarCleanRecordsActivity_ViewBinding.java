/*
 * Connects the activity's views by id. It finds the filter label and the list, stores them in the
 * target's fields, and routes clicks on the label to onViewClick through a debouncing listener.
 * unbind undoes all of this and works once; a second call throws IllegalStateException because
 * target is already null.
 */
package dranonor.travel.driver.module.information.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.refreshview.ExRefreshView;

public class CarCleanRecordsActivity_ViewBinding<T extends CarCleanRecordsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View viewTvFilterDatetime;

  @UiThread
  public CarCleanRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_filter_datetime, "field 'tvFilterDatetime' and method 'onViewClick'");
    target.tvFilterDatetime = Utils.castView(view, R.id.tv_filter_datetime, "field 'tvFilterDatetime'", TextView.class);
    viewTvFilterDatetime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFilterDatetime = null;
    target.refreshView = null;

    viewTvFilterDatetime.setOnClickListener(null);
    viewTvFilterDatetime = null;

    this.target = null;
  }
}
