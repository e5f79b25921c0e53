/*
 * Finds the detail screen's seven bound views in the inflated content view and assigns them to the
 * activity's fields. unbind clears them again; there is no click wiring, so it has only fields to
 * null.
 */
package dranonor.travel.driver.module.information.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class AccidentReportDetailActivity_ViewBinding<T extends AccidentReportDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccidentReportDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so the layout has to hold all seven ids.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
    target.tvAccidentType = Utils.findRequiredViewAsType(source, R.id.tv_accident_type, "field 'tvAccidentType'", TextView.class);
    // Bound as a TextView, so any TextView subclass in the layout passes the type check.
    target.etAccidentDesc = Utils.findRequiredViewAsType(source, R.id.et_accident_desc, "field 'etAccidentDesc'", TextView.class);
    target.tvAccidentUser = Utils.findRequiredViewAsType(source, R.id.tv_accident_user, "field 'tvAccidentUser'", TextView.class);
    target.rcvImgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rcvImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tvCarPlate = null;
    target.tvCarModel = null;
    target.tvAccidentType = null;
    target.etAccidentDesc = null;
    target.tvAccidentUser = null;
    target.rcvImgs = null;
  }
}
