/*
 * Connects each annotated field of AssessmentStatisticalActivity to its view in the inflated
 * layout, and clears those references again. The constructor runs when ButterKnife.bind is called
 * with the activity, so the layout must already be set. Every field is assigned directly, which is
 * why the activity's bound fields are not private. The constructor finds the views and assigns
 * them; unbind is the reverse, nulling each field and then the target.
 */
package dranonor.travel.driver.module.main.mine.statistical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.CircleStatisticalView;
import dranonor.travel.driver.widget.PercentageArcView;
import dranonor.travel.driver.widget.Start;
import dranonor.travel.driver.widget.TimeTable;

/**
 * The type parameter allows this binding to be used for subclasses of the activity as well.
 */
public class AssessmentStatisticalActivity_ViewBinding<T extends AssessmentStatisticalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AssessmentStatisticalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given class. The
    // message names the field, for example "field 'time_table'", so a layout change that drops or
    // retypes a view fails at bind time.
    target.time_table = Utils.findRequiredViewAsType(source, R.id.time_table, "field 'time_table'", TimeTable.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_complete_order_count = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_count, "field 'tv_complete_order_count'", TextView.class);
    target.tv_order_probability = Utils.findRequiredViewAsType(source, R.id.tv_order_probability, "field 'tv_order_probability'", TextView.class);
    target.tv_avg_score = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tv_avg_score'", TextView.class);
    target.tv_online_time = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'tv_online_time'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_online_mileage = Utils.findRequiredViewAsType(source, R.id.tv_online_mileage, "field 'tv_online_mileage'", TextView.class);
    target.tv_service_mileage = Utils.findRequiredViewAsType(source, R.id.tv_service_mileage, "field 'tv_service_mileage'", TextView.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.sl_chart, "field 'llChart'", ShadowLayout.class);
    target.viewCircleChart = Utils.findRequiredViewAsType(source, R.id.view_circle_chart, "field 'viewCircleChart'", CircleStatisticalView.class);
    target.percentageArcView = Utils.findRequiredViewAsType(source, R.id.percent_view, "field 'percentageArcView'", PercentageArcView.class);
    target.tvFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_finish_order, "field 'tvFinishOrder'", TextView.class);
    target.tvUnFinishOrder = Utils.findRequiredViewAsType(source, R.id.tv_unfinish_order, "field 'tvUnFinishOrder'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", Start.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvNoScore = Utils.findRequiredViewAsType(source, R.id.tv_no_score, "field 'tvNoScore'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so the fields here are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first call sets target to null at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to its views. Any use of these
    // fields after unbind gets null.
    target.time_table = null;
    target.tv_order_count = null;
    target.tv_complete_order_count = null;
    target.tv_order_probability = null;
    target.tv_avg_score = null;
    target.tv_online_time = null;
    target.tv_service_time = null;
    target.tv_online_mileage = null;
    target.tv_service_mileage = null;
    target.llChart = null;
    target.viewCircleChart = null;
    target.percentageArcView = null;
    target.tvFinishOrder = null;
    target.tvUnFinishOrder = null;
    target.mStart = null;
    target.llScore = null;
    target.tvNoScore = null;

    // Marks the bindings as cleared; the null check above depends on this.
    this.target = null;
  }
}
