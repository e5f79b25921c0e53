/*
 * Connects an OrderSettingFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field and wires the complete button to the
 * fragment's no-argument onClick. unbind reverses all of this and may run only once.
 */
package dranonor.travel.driver.module.order.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.select.SelectView;
import dranonor.travel.driver.widget.slide.SlideSwitch;

public class OrderSettingFragment_ViewBinding<T extends OrderSettingFragment> implements Unbinder {
  protected T target;

  private View viewTvComplete;

  @UiThread
  public OrderSettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw an IllegalStateException naming the field if the id is
    // missing or, for typed lookups, if the view has another type.
    target.mSsType = Utils.findRequiredViewAsType(source, R.id.ss_type, "field 'mSsType'", SlideSwitch.class);
    target.mSsConfig = Utils.findRequiredViewAsType(source, R.id.ss_config, "field 'mSsConfig'", SlideSwitch.class);
    target.mTvTag = Utils.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mLayoutTag'", LinearLayout.class);
    target.mSvAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'mSvAddress'", SelectView.class);
    target.mSvStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'mSvStart'", SelectView.class);
    target.mSvEnd = Utils.findRequiredViewAsType(source, R.id.sv_end, "field 'mSvEnd'", SelectView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    viewTvComplete = view;
    // The debouncing listener ignores a click that arrives before the main thread has reset it, on
    // top of the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSsType = null;
    target.mSsConfig = null;
    target.mTvTag = null;
    target.mLayoutTag = null;
    target.mSvAddress = null;
    target.mSvStart = null;
    target.mSvEnd = null;

    // Removing the listener stops the button from holding a reference that reaches the fragment.
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;

    this.target = null;
  }
}
