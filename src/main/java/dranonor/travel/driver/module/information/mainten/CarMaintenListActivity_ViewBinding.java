/*
 * Binds the four view fields of CarMaintenListActivity and routes btn_new_report clicks to
 * onViewClick. unbind reverses both the field bindings and the listener.
 */
package dranonor.travel.driver.module.information.mainten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class CarMaintenListActivity_ViewBinding<T extends CarMaintenListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button separately so unbind can remove its listener after target.btnNewReport has
   * been cleared.
   */
  private View btnNewReportView;

  @UiThread
  public CarMaintenListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.stlTabs = Utils.findRequiredViewAsType(source, R.id.stl_tabs, "field 'stlTabs'", SmartTabLayout.class);
    target.vpgList = Utils.findRequiredViewAsType(source, R.id.vpg_list, "field 'vpgList'", ViewPager.class);
    View view;
    // Looked up as a plain View first, so the same reference serves both the cast into the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btn_new_report, "field 'btnNewReport' and method 'onViewClick'");
    target.btnNewReport = Utils.castView(view, R.id.btn_new_report, "field 'btnNewReport'", Button.class);
    btnNewReportView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap opens only one new-report screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headView = null;
    target.stlTabs = null;
    target.vpgList = null;
    target.btnNewReport = null;

    // The listener is removed so the button no longer calls back into the activity after
    // unbinding.
    btnNewReportView.setOnClickListener(null);
    btnNewReportView = null;

    this.target = null;
  }
}
