/*
 * Connects WorkspaceFragment's view fields to views in an inflated layout and later clears them.
 * The constructor fills each field by id and unbind sets the same fields back to null, so both
 * lists must stay in step with the fragment's bound fields.
 */
package dranonor.travel.driver.module.main.workspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class WorkspaceFragment_ViewBinding<T extends WorkspaceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WorkspaceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvWorkDays = Utils.findRequiredViewAsType(source, R.id.tv_work_days, "field 'tvWorkDays'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.iv_car_status = Utils.findRequiredViewAsType(source, R.id.iv_car_status, "field 'iv_car_status'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llAllTime = Utils.findRequiredViewAsType(source, R.id.ll_all_time, "field 'llAllTime'", LinearLayout.class);
    target.tvOrdercountTitle = Utils.findRequiredViewAsType(source, R.id.tv_ordercount_title, "field 'tvOrdercountTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvNoScore = Utils.findRequiredViewAsType(source, R.id.tv_no_score, "field 'tvNoScore'", TextView.class);
    target.rlNoScore = Utils.findRequiredViewAsType(source, R.id.rl_no_score, "field 'rlNoScore'", RelativeLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
    target.rlHaveScore = Utils.findRequiredViewAsType(source, R.id.rl_have_score, "field 'rlHaveScore'", RelativeLayout.class);
    target.rcvTrip = Utils.findRequiredViewAsType(source, R.id.rcv_trip, "field 'rcvTrip'", RecyclerView.class);
    target.rcvCar = Utils.findRequiredViewAsType(source, R.id.rcv_car, "field 'rcvCar'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDriverName = null;
    target.tvWorkDays = null;
    target.tvCarNo = null;
    target.iv_car_status = null;
    target.tvOrderTime = null;
    target.llAllTime = null;
    target.tvOrdercountTitle = null;
    target.tvOrderNum = null;
    target.tvNoScore = null;
    target.rlNoScore = null;
    target.tvScore = null;
    target.tvScoreTitle = null;
    target.rlHaveScore = null;
    target.rcvTrip = null;
    target.rcvCar = null;

    this.target = null;
  }
}
