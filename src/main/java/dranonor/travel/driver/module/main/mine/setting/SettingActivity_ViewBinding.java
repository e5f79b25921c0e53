/*
 * Wires the settings layout into SettingActivity: seven activity fields are filled by id, and six
 * views get a DebouncingOnClickListener that forwards to onClick. Views that are both a field and
 * a click target are found once and then cast. tv_listener_order and ll_update are click-only,
 * while head_view, tv_update and tv_car are field-only. unbind reverses both halves by nulling the
 * activity's fields and removing each listener, then clears the target so that a repeated unbind
 * throws.
 */
package dranonor.travel.driver.module.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a finished binding.
   */
  protected T target;

  /**
   * These private view fields exist only so that unbind can detach the listeners, and two of the
   * click targets have no activity field at all.
   */
  private View viewUpdate;

  private View viewModify;

  private View viewAbout;

  private View viewExit;

  private View viewCar;

  private View viewListenerOrder;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not a
    // HeadView.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onClick'");
    // castView reuses the view already found for the listener instead of looking it up again, and
    // checks that it is a TextView.
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'mTvAbout' and method 'onClick'");
    target.mTvAbout = Utils.castView(view, R.id.tv_about, "field 'mTvAbout'", TextView.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onClick'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "field 'mLayoutCar' and method 'onClick'");
    // mLayoutCar is a plain View, so no cast is needed.
    target.mLayoutCar = view;
    viewCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_listener_order, "method 'onClick'");
    viewListenerOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks go to ll_update, while the mTvUpdate field above is bound to tv_update;
    // SettingActivity.onClick switches on ll_update.
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, the activity's view fields are null, so any later use of them must check for
    // null.
    target.mHeadView = null;
    target.mTvModify = null;
    target.mTvUpdate = null;
    target.mTvAbout = null;
    target.mTvExit = null;
    target.mLayoutCar = null;
    target.mTvCar = null;

    viewModify.setOnClickListener(null);
    viewModify = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewCar.setOnClickListener(null);
    viewCar = null;
    viewListenerOrder.setOnClickListener(null);
    viewListenerOrder = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;

    this.target = null;
  }
}
