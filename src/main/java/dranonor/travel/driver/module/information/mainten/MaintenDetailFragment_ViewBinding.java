package dranonor.travel.driver.module.information.mainten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class MaintenDetailFragment_ViewBinding<T extends MaintenDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaintenDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.tvMaintenResultTime = Utils.findRequiredViewAsType(source, R.id.tv_mainten_result_time, "field 'tvMaintenResultTime'", TextView.class);
    target.tvMaintenMiles = Utils.findRequiredViewAsType(source, R.id.tv_mainten_miles, "field 'tvMaintenMiles'", TextView.class);
    target.tvMaintenResultType = Utils.findRequiredViewAsType(source, R.id.tv_mainten_result_type, "field 'tvMaintenResultType'", TextView.class);
    target.tvMaintenPreTime = Utils.findRequiredViewAsType(source, R.id.tv_mainten_pre_time, "field 'tvMaintenPreTime'", TextView.class);
    target.tvMaintenPreMiles = Utils.findRequiredViewAsType(source, R.id.tv_mainten_pre_miles, "field 'tvMaintenPreMiles'", TextView.class);
    target.llPreInfo = Utils.findRequiredViewAsType(source, R.id.ll_pre_info, "field 'llPreInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

    // From here on the fragment's view fields are null, so showItem must not run after
    // onDestroyView.
    target.tvCarPlate = null;
    target.tvMaintenResultTime = null;
    target.tvMaintenMiles = null;
    target.tvMaintenResultType = null;
    target.tvMaintenPreTime = null;
    target.tvMaintenPreMiles = null;
    target.llPreInfo = null;

    this.target = null;
  }
}
