/*
 * Wires a ReservationMaintenDetailFragment to its layout. The constructor looks up each required
 * view in the given root by id, casts it and stores it in one of the fragment's fields. It also
 * routes clicks on the cancel button through a debouncing listener to the fragment's onViewClick.
 * unbind reverses all of this by nulling every field, detaching the click listener and dropping
 * the target, so it can succeed only once per binding.
 */
package dranonor.travel.driver.module.information.mainten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class ReservationMaintenDetailFragment_ViewBinding<T extends ReservationMaintenDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener; the button is not stored in any field of the
   * fragment.
   */
  private View viewCancel;

  @UiThread
  public ReservationMaintenDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarPlate'", TextView.class);
    target.llResultInfo = Utils.findRequiredViewAsType(source, R.id.ll_result_info, "field 'llResultInfo'", LinearLayout.class);
    target.tvMaintenResultTime = Utils.findRequiredViewAsType(source, R.id.tv_mainten_result_time, "field 'tvMaintenResultTime'", TextView.class);
    target.tvMaintenResultAddress = Utils.findRequiredViewAsType(source, R.id.tv_mainten_result_address, "field 'tvMaintenResultAddress'", TextView.class);
    target.tvMaintenResultType = Utils.findRequiredViewAsType(source, R.id.tv_mainten_result_type, "field 'tvMaintenResultType'", TextView.class);
    target.tvMaintenMiles = Utils.findRequiredViewAsType(source, R.id.tv_mainten_miles, "field 'tvMaintenMiles'", TextView.class);
    target.tvMaintenTime = Utils.findRequiredViewAsType(source, R.id.tv_mainten_time, "field 'tvMaintenTime'", TextView.class);
    target.tvMaintenInfo = Utils.findRequiredViewAsType(source, R.id.tv_mainten_info, "field 'tvMaintenInfo'", TextView.class);
    target.rcvImgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rcvImgs'", RecyclerView.class);
    target.tvMaintenPreTime = Utils.findRequiredViewAsType(source, R.id.tv_mainten_pre_time, "field 'tvMaintenPreTime'", TextView.class);
    target.tvPreMiles = Utils.findRequiredViewAsType(source, R.id.tv_pre_miles, "field 'tvPreMiles'", TextView.class);
    target.tvMaintenPreType = Utils.findRequiredViewAsType(source, R.id.tv_mainten_pre_type, "field 'tvMaintenPreType'", TextView.class);
    target.llPreInfo = Utils.findRequiredViewAsType(source, R.id.ll_pre_info, "field 'llPreInfo'", LinearLayout.class);
    target.flCancelContainer = Utils.findRequiredViewAsType(source, R.id.fl_cancel_container, "field 'flCancelContainer'", FrameLayout.class);
    // Looked up as a plain View because only its click is bound; the quoted text names the handler
    // in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    viewCancel = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // released, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after a first unbind it is null, so a second call fails
    // here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.tvCarPlate = null;
    target.llResultInfo = null;
    target.tvMaintenResultTime = null;
    target.tvMaintenResultAddress = null;
    target.tvMaintenResultType = null;
    target.tvMaintenMiles = null;
    target.tvMaintenTime = null;
    target.tvMaintenInfo = null;
    target.rcvImgs = null;
    target.tvMaintenPreTime = null;
    target.tvPreMiles = null;
    target.tvMaintenPreType = null;
    target.llPreInfo = null;
    target.flCancelContainer = null;

    // Removing the listener stops a late click from calling onViewClick on a fragment whose view
    // fields are already null.
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // Drops this binding's reference to the fragment and marks the binding as cleared for the
    // check above.
    this.target = null;
  }
}
