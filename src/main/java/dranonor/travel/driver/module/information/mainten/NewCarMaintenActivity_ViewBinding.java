/*
 * Connects the activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view id in source, checks it against the field's type and stores it on
 * target, failing with an exception that names the field if an id is missing or has the wrong
 * type. The time label, submit button and example-image link get debouncing listeners that forward
 * to target.onViewClick, and those views are also kept here so unbind can detach them. unbind
 * clears every field and listener and may run only once.
 */
package dranonor.travel.driver.module.information.mainten;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class NewCarMaintenActivity_ViewBinding<T extends NewCarMaintenActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it, like the two fields below.
   */
  private View timeView;

  private View submitView;

  private View exampleImageView;

  @UiThread
  public NewCarMaintenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds the view that was looked up between findRequiredView and castView for ids that need
    // both a field and a listener.
    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.etCarPlate = Utils.findRequiredViewAsType(source, R.id.et_car_plate, "field 'etCarPlate'", EditText.class);
    target.etMaintenPreTime = Utils.findRequiredViewAsType(source, R.id.et_mainten_pre_time, "field 'etMaintenPreTime'", TextView.class);
    target.etPreMiles = Utils.findRequiredViewAsType(source, R.id.et_pre_miles, "field 'etPreMiles'", TextView.class);
    target.tvMaintenPreType = Utils.findRequiredViewAsType(source, R.id.tv_mainten_pre_type, "field 'tvMaintenPreType'", TextView.class);
    target.llPreRecord = Utils.findRequiredViewAsType(source, R.id.ll_pre_record, "field 'llPreRecord'", LinearLayout.class);
    target.etMaintenMiles = Utils.findRequiredViewAsType(source, R.id.et_mainten_miles, "field 'etMaintenMiles'", EditText.class);
    // Looked up untyped first because the same view is cast for the field and also gets the
    // listener; the description names both, so an error for a missing id mentions the handler too.
    view = Utils.findRequiredView(source, R.id.tv_mainten_time, "field 'tvMaintenTime' and method 'onViewClick'");
    target.tvMaintenTime = Utils.castView(view, R.id.tv_mainten_time, "field 'tvMaintenTime'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its next
    // posted task, so a double tap does not call onViewClick twice.
    timeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etMaintenInfo = Utils.findRequiredViewAsType(source, R.id.et_mainten_info, "field 'etMaintenInfo'", EditText.class);
    target.rcvImgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rcvImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMaintenMilesWarn = Utils.findRequiredViewAsType(source, R.id.tv_mainten_miles_warn, "field 'tvMaintenMilesWarn'", TextView.class);
    target.llMaintenMiles = Utils.findRequiredViewAsType(source, R.id.ll_mainten_miles, "field 'llMaintenMiles'", LinearLayout.class);
    target.llMaintenTime = Utils.findRequiredViewAsType(source, R.id.ll_mainten_time, "field 'llMaintenTime'", LinearLayout.class);
    target.tvMaintenTimeWarn = Utils.findRequiredViewAsType(source, R.id.tv_mainten_time_warn, "field 'tvMaintenTimeWarn'", TextView.class);
    target.tvMaintenImagesWarn = Utils.findRequiredViewAsType(source, R.id.tv_mainten_images_warn, "field 'tvMaintenImagesWarn'", TextView.class);
    target.llMaintenImages = Utils.findRequiredViewAsType(source, R.id.ll_mainten_images, "field 'llMaintenImages'", LinearLayout.class);
    // This view has no field and needs only the click listener, so the lookup stays untyped.
    exampleImageView = Utils.findRequiredView(source, R.id.tv_example_image, "method 'onViewClick'");
    exampleImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: it is null after the first unbind, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;
    target.etCarPlate = null;
    target.etMaintenPreTime = null;
    target.etPreMiles = null;
    target.tvMaintenPreType = null;
    target.llPreRecord = null;
    target.etMaintenMiles = null;
    target.tvMaintenTime = null;
    target.etMaintenInfo = null;
    target.rcvImgs = null;
    target.btnSubmit = null;
    target.tvMaintenMilesWarn = null;
    target.llMaintenMiles = null;
    target.llMaintenTime = null;
    target.tvMaintenTimeWarn = null;
    target.tvMaintenImagesWarn = null;
    target.llMaintenImages = null;

    // Listeners are removed so the views no longer hold references to target through them.
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    exampleImageView.setOnClickListener(null);
    exampleImageView = null;

    this.target = null;
  }
}
