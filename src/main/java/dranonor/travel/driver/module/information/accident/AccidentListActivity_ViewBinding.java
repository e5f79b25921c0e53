/*
 * Finds the activity's bound views in the inflated layout and wires the new-report button to
 * onViewClick; unbind reverses both. ButterKnife.bind creates this against the content view, so
 * binding has to come after setContentView.
 */
package dranonor.travel.driver.module.information.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.refreshview.ExRefreshView;

public class AccidentListActivity_ViewBinding<T extends AccidentListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View btnNewReport;

  @UiThread
  public AccidentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // string names the field in that error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_report, "method 'onViewClick'");
    btnNewReport = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap opens a single new-report screen.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.llEmpty = null;

    btnNewReport.setOnClickListener(null);
    btnNewReport = null;
  }
}
