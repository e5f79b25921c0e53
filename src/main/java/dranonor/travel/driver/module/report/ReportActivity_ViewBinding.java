/*
 * Binds ReportActivity's views and click handling. The constructor looks up four views by id under
 * the source view, assigns them to the activity's fields, and routes clicks on the two report text
 * views to onViewClicked. unbind undoes all of this so the activity no longer holds the views.
 */
package dranonor.travel.driver.module.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View viewTvReportAll;

  private View viewTvReportSpecial;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or has the wrong type, naming the field in
    // the message.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_report_all, "field 'mTvReportAll' and method 'onViewClicked'");
    target.mTvReportAll = Utils.castView(view, R.id.tv_report_all, "field 'mTvReportAll'", TextView.class);
    viewTvReportAll = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_special, "field 'mTvReportSpecial' and method 'onViewClicked'");
    target.mTvReportSpecial = Utils.castView(view, R.id.tv_report_special, "field 'mTvReportSpecial'", TextView.class);
    viewTvReportSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvReportAll = null;
    target.mTvReportSpecial = null;
    target.mTvNotice = null;

    // The clickable views are kept in their own fields so their listeners, which reference target,
    // can be detached here.
    viewTvReportAll.setOnClickListener(null);
    viewTvReportAll = null;
    viewTvReportSpecial.setOnClickListener(null);
    viewTvReportSpecial = null;

    this.target = null;
  }
}
