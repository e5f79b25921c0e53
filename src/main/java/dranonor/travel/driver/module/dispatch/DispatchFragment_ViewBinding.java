/*
 * Binds DispatchFragment's views by resource id and routes five clickable views to target.onClick,
 * then undoes all of it in unbind. The constructor looks up each required view in source and casts
 * it to the field's type. The emulator button is both a target field and clickable; the navigate,
 * service, traffic and location views are kept only here so unbind can detach their listeners.
 * unbind clears the target fields, the listeners and this.target in that order, so a second call
 * throws IllegalStateException.
 */
package dranonor.travel.driver.module.dispatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class DispatchFragment_ViewBinding<T extends DispatchFragment> implements Unbinder {
  protected T target;

  private View emulatorView;

  private View navigateView;

  private View serviceView;

  private View trafficView;

  private View locationView;

  @UiThread
  public DispatchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvTopStart = Utils.findRequiredViewAsType(source, R.id.tv_top_start, "field 'mTvTopStart'", TextView.class);
    target.mTvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'mTvTopMore'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'mLayoutSub'", LinearLayout.class);
    // Lookup and cast are split because the same view serves both the field and the click handler;
    // a missing id throws with a message naming both.
    View view =  Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
    target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
    emulatorView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    // The local view variable is reused for the four click-only views, which have no target field.
    view =  Utils.findRequiredView(source, R.id.iv_navigate, "method 'onClick'");
    navigateView=view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view =  Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    serviceView=view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view =  Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
    trafficView=view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view =  Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    locationView=view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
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
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvTopStart = null;
    target.mTvTopMore = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLayoutSub = null;
    target.mTvEmulator = null;
    target.mTvBottom = null;

    // Dropping the listeners stops these views from holding anonymous listeners that reference the
    // fragment after unbinding.
    emulatorView.setOnClickListener(null);
    emulatorView = null;
    navigateView.setOnClickListener(null);
    navigateView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    this.target = null;
  }
}
