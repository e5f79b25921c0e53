/*
 * Wires an OrderOngoingFragment's layout to its fields and clicks. The constructor looks up each
 * view by id in the given root, stores it on the fragment, and gives the clickable ones a
 * debouncing listener that forwards to the fragment's single onClick(View). The clickable views
 * are also kept in this binder's own fields so that unbind can detach every listener and null
 * every fragment field once the view hierarchy is gone. After unbind the fragment's view fields
 * are null, so fragment code must not touch them past that point.
 */
package dranonor.travel.driver.module.order.ongoing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.view.HeadView;

public class OrderOngoingFragment_ViewBinding<T extends OrderOngoingFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener, including
   * the three icon views that have no fragment field.
   */
  private View tvTopStartView;

  private View navigateView;

  private View emulatorView;

  private View breakView;

  private View locationView;

  private View callView;

  private View trafficView;

  private View locationIconView;

  /**
   * Must run on the UI thread with a root that contains every id below; Utils.findRequiredView
   * throws if an id is missing, so a layout change that drops one of these views fails here
   * instead of later with a null field.
   */
  @UiThread
  public OrderOngoingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // Reused for each clickable view: it is found untyped, then cast for the fragment field, then
    // kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_start, "field 'tvTopStart' and method 'onClick'");
    target.tvTopStart = Utils.castView(view, R.id.tv_top_start, "field 'tvTopStart'", TextView.class);
    tvTopStartView = view;
    // DebouncingOnClickListener drops further clicks until the main thread resets it, so a quick
    // double tap reaches onClick once; every listener calls the same method, so the fragment must
    // tell views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vgRouteInfo = Utils.findRequiredViewAsType(source, R.id.vg_route_info, "field 'vgRouteInfo'", ViewGroup.class);
    target.llWaitPassenger = Utils.findRequiredViewAsType(source, R.id.ll_wait_passenger, "field 'llWaitPassenger'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_navigate, "field 'mTvNavigate' and method 'onClick'");
    target.mTvNavigate = Utils.castView(view, R.id.tv_navigate, "field 'mTvNavigate'", TextView.class);
    navigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tvDistanceTime'", TextView.class);
    target.llToDestTime = Utils.findRequiredViewAsType(source, R.id.ll_to_dest_time, "field 'llToDestTime'", LinearLayout.class);
    target.tvToDestTime = Utils.findRequiredViewAsType(source, R.id.tv_to_dest_time, "field 'tvToDestTime'", TextView.class);
    target.tvToOriginHint = Utils.findRequiredViewAsType(source, R.id.tv_to_origin_hint, "field 'tvToOriginHint'", TextView.class);
    target.mTvLateTime = Utils.findRequiredViewAsType(source, R.id.tv_late_time, "field 'mTvLateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
    // Emulator, break and location controls are cast to Button, so the layout must declare them as
    // Button or a subclass or the cast check throws.
    target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
    emulatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_break, "field 'mTvBreak' and method 'onClick'");
    target.mTvBreak = Utils.castView(view, R.id.tv_break, "field 'mTvBreak'", Button.class);
    breakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", Button.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sdlPassengerInfo = Utils.findRequiredViewAsType(source, R.id.sdl_passenger_info, "field 'sdlPassengerInfo'", ShadowLayout.class);
    target.ivPassengerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_passenger_avatar, "field 'ivPassengerAvatar'", ImageView.class);
    target.tvAddressOrigin = Utils.findRequiredViewAsType(source, R.id.tv_address_origin, "field 'tvAddressOrigin'", TextView.class);
    target.tvAddressDest = Utils.findRequiredViewAsType(source, R.id.tv_address_dest, "field 'tvAddressDest'", TextView.class);
    // The overlay is stored as a plain View with no cast, so any view type in the layout fits.
    target.llOverlay = Utils.findRequiredView(source, R.id.ll_over_lay, "field 'llOverlay'");
    target.tvNaviDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_navi_distance_time, "field 'tvNaviDistanceTime'", TextView.class);
    // Call, traffic and location icons are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
    trafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    locationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A subclass overriding unbind must call this version, or the listeners and fields stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of failing on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment fields lets the destroyed views be collected while the fragment itself
    // may live on.
    target.mSlideView = null;
    target.mHeadView = null;
    target.tvTopStart = null;
    target.vgRouteInfo = null;
    target.llWaitPassenger = null;
    target.mTvNavigate = null;
    target.tvPhone = null;
    target.tvDistanceTime = null;
    target.llToDestTime = null;
    target.tvToDestTime = null;
    target.tvToOriginHint = null;
    target.mTvLateTime = null;
    target.mTvEmulator = null;
    target.mTvBreak = null;
    target.mTvLocation = null;
    target.sdlPassengerInfo = null;
    target.ivPassengerAvatar = null;
    target.tvAddressOrigin = null;
    target.tvAddressDest = null;
    target.llOverlay = null;
    target.tvNaviDistanceTime = null;

    // Listeners are removed before dropping the references because each listener holds the
    // fragment through the captured target.
    tvTopStartView.setOnClickListener(null);
    tvTopStartView = null;
    navigateView.setOnClickListener(null);
    navigateView = null;
    emulatorView.setOnClickListener(null);
    emulatorView = null;
    breakView.setOnClickListener(null);
    breakView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    callView.setOnClickListener(null);
    callView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    locationIconView.setOnClickListener(null);
    locationIconView = null;

    // Clearing target last marks this binder as used up for the check above.
    this.target = null;
  }
}
