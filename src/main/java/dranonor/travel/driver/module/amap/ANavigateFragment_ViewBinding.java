/*
 * Connects an ANavigateFragment's navigation layout to its fields: each view is found by id and
 * cast to its field type. Three of them, the location icon, the exit button and the
 * contact-passenger button, get click listeners that forward to the fragment's onViewClick.
 * Unbinding reverses this by nulling every field, removing those three listeners and dropping the
 * target, and it can run only once per binding.
 */
package dranonor.travel.driver.module.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.slide.SlideView;

public class ANavigateFragment_ViewBinding<T extends ANavigateFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listeners it attached, since the fragment's own fields are
   * nulled before that step.
   */
  private View ivLocationView;
  private View btnExitNavView;
  private View btnContactPassengerView;

  @UiThread
  public ANavigateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, naming the
    // quoted field, so the layout must contain all of these views.
    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", AMapNaviView.class);
    target.flTopNavInfo = Utils.findRequiredViewAsType(source, R.id.fl_top_nav_info, "field 'flTopNavInfo'", FrameLayout.class);
    target.llAutoNavPart = Utils.findRequiredViewAsType(source, R.id.ll_auto_nav_port, "field 'llAutoNavPart'", ViewGroup.class);
    target.tvNextRoadDistance = Utils.findRequiredViewAsType(source, R.id.tv_next_road_distance, "field 'tvNextRoadDistance'", TextView.class);
    target.tvNextRoadDistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_next_road_distance_unit, "field 'tvNextRoadDistanceUnit'", TextView.class);
    target.tvNextRoadName = Utils.findRequiredViewAsType(source, R.id.tv_next_road_name, "field 'tvNextRoadName'", TextView.class);
    target.ntpNextTurn = Utils.findRequiredViewAsType(source, R.id.ntp_next_turn, "field 'ntpNextTurn'", NextTurnTipView.class);
    target.llAutoNavPartSmall = Utils.findRequiredViewAsType(source, R.id.ll_auto_nav_port_small, "field 'llAutoNavPartSmall'", ViewGroup.class);
    target.tvNextRoadDistanceSmall = Utils.findRequiredViewAsType(source, R.id.tv_next_road_distance_small, "field 'tvNextRoadDistanceSmall'", TextView.class);
    target.tvNextRoadNameSmall = Utils.findRequiredViewAsType(source, R.id.tv_next_road_name_small, "field 'tvNextRoadNameSmall'", TextView.class);
    target.ntpNextTurnSmall = Utils.findRequiredViewAsType(source, R.id.ntp_next_turn_small, "field 'ntpNextTurnSmall'", NextTurnTipView.class);
    target.zivIntersectionViewSmall = Utils.findRequiredViewAsType(source, R.id.ziv_intersection_view_small, "field 'zivIntersectionViewSmall'", ZoomInIntersectionView.class);
    target.dwvDriveWayView = Utils.findRequiredViewAsType(source, R.id.dwv_drive_way, "field 'dwvDriveWayView'", DriveWayView.class);
    target.slRouteInfo = Utils.findRequiredViewAsType(source, R.id.sl_route_info, "field 'slRouteInfo'", ViewGroup.class);
    target.tvRouteDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_route_distance_time, "field 'tvRouteDistanceTime'", TextView.class);
    target.tvRoutePlanTime = Utils.findRequiredViewAsType(source, R.id.tv_route_plan_time, "field 'tvRoutePlanTime'", TextView.class);
    View locationView;
    // Found as a plain View first so the same reference can be cast into the ImageView field and
    // also given a click listener.
    locationView = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClick'");
    target.ivLocation = Utils.castView(locationView, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = locationView;
    // DebouncingOnClickListener ignores further clicks, on any of its listeners, until the main
    // thread has run the task it posts after a click, so a double tap calls onViewClick once.
    locationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onViewClick, so the fragment must tell the buttons
        // apart by the passed view, for example by its id.
        target.onViewClick(v);
      }
    });
    // The passenger-info views only fill fields; no click handling is attached to them here.
    target.slPassengerInfo = Utils.findRequiredViewAsType(source, R.id.sl_passenger_info, "field 'slPassengerInfo'", ViewGroup.class);
    target.rlPassengerInfo = Utils.findRequiredViewAsType(source, R.id.rl_passenger_info, "field 'rlPassengerInfo'", RelativeLayout.class);
    target.ivPassengerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_passenger_avatar, "field 'ivPassengerAvatar'", ImageView.class);
    target.tvPassengerPhone = Utils.findRequiredViewAsType(source, R.id.tv_passenger_phone, "field 'tvPassengerPhone'", TextView.class);
    View exitNavView;
    // Same pattern as the location icon: find the view, cast it to ImageButton, remember the raw
    // view and attach a debounced listener.
    exitNavView = Utils.findRequiredView(source, R.id.btn_exit_nav, "field 'btnExitNav' and method 'onViewClick'");
    target.btnExitNav = Utils.castView(exitNavView, R.id.btn_exit_nav, "field 'btnExitNav'", ImageButton.class);
    btnExitNavView = exitNavView;
    exitNavView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    View contactPassengerView;
    contactPassengerView = Utils.findRequiredView(source, R.id.btn_contact_passenger, "field 'btnContactPassenger' and method 'onViewClick'");
    target.btnContactPassenger = Utils.castView(contactPassengerView, R.id.btn_contact_passenger, "field 'btnContactPassenger'", ImageButton.class);
    btnContactPassengerView = contactPassengerView;
    contactPassengerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The continue button and slide view get no listener here, so taps on them do not reach
    // onViewClick.
    target.btnContinueNav = Utils.findRequiredViewAsType(source, R.id.btn_continue_nav, "field 'btnContinueNav'", Button.class);
    target.slideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'slideView'", SlideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected after unbind; fragment code that still uses
    // them then throws NullPointerException.
    target.mNaviView = null;
    target.flTopNavInfo = null;
    target.llAutoNavPart = null;
    target.tvNextRoadDistance = null;
    target.tvNextRoadDistanceUnit = null;
    target.tvNextRoadName = null;
    target.ntpNextTurn = null;
    target.llAutoNavPartSmall = null;
    target.tvNextRoadDistanceSmall = null;
    target.tvNextRoadNameSmall = null;
    target.ntpNextTurnSmall = null;
    target.zivIntersectionViewSmall = null;
    target.dwvDriveWayView = null;
    target.slRouteInfo = null;
    target.tvRouteDistanceTime = null;
    target.tvRoutePlanTime = null;
    target.ivLocation = null;
    target.slPassengerInfo = null;
    target.rlPassengerInfo = null;
    target.ivPassengerAvatar = null;
    target.tvPassengerPhone = null;
    target.btnExitNav = null;
    target.btnContactPassenger = null;
    target.btnContinueNav = null;
    target.slideView = null;

    // Listeners are removed because each one captures target and would otherwise keep the fragment
    // reachable from the views.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    btnExitNavView.setOnClickListener(null);
    btnExitNavView = null;
    btnContactPassengerView.setOnClickListener(null);
    btnContactPassengerView = null;

    // Done last so the check at the top of unbind catches any later call.
    this.target = null;
  }
}
