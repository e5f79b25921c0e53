/*
 * Finds each view field of the fragment by id in the inflated layout and routes taps on the
 * traffic, call and location views to the fragment's onClick. Required lookups throw, naming the
 * field, when an id is missing or has the wrong type. unbind clears the fields, listeners and
 * finally its own target, so a second unbind throws.
 */
package dranonor.travel.driver.module.order.begin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.CircleImageView;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.view.HeadView;

public class OrderBeginFragment_ViewBinding<T extends OrderBeginFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners; the call and location views have no field on
   * the fragment and are referenced only here.
   */
  private View viewTraffic;

  private View viewCall;

  private View viewLocation;

  @UiThread
  public OrderBeginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields are plain assignments, so they must not be private in the fragment.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.tvTopStart = Utils.findRequiredViewAsType(source, R.id.tv_top_start, "field 'tvTopStart'", TextView.class);
    target.tvNavigate = Utils.findRequiredViewAsType(source, R.id.tv_navigate, "field 'tvNavigate'", TextView.class);
    target.tvDistanceTime = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tvDistanceTime'", TextView.class);
    target.rlNavigateBox = Utils.findRequiredViewAsType(source, R.id.rl_navigate_box, "field 'rlNavigateBox'", RelativeLayout.class);
    target.ivPassengerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_passenger_avatar, "field 'ivPassengerAvatar'", CircleImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddressOrigin = Utils.findRequiredViewAsType(source, R.id.tv_address_origin, "field 'tvAddressOrigin'", TextView.class);
    target.tvAddressDest = Utils.findRequiredViewAsType(source, R.id.tv_address_dest, "field 'tvAddressDest'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    target.mLayoutOrderSlide = Utils.findRequiredViewAsType(source, R.id.layout_order_slide, "field 'mLayoutOrderSlide'", FrameLayout.class);
    target.mViewDisable = Utils.findRequiredView(source, R.id.view_disable, "field 'mViewDisable'");
    // The traffic icon is both a field and a click target, so one lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.iv_traffic, "field 'ivTraffic' and method 'onClick'");
    target.ivTraffic = Utils.castView(view, R.id.iv_traffic, "field 'ivTraffic'", ImageView.class);
    viewTraffic = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewLocation = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.tvTopStart = null;
    target.tvNavigate = null;
    target.tvDistanceTime = null;
    target.rlNavigateBox = null;
    target.ivPassengerAvatar = null;
    target.tvPhone = null;
    target.tvAddressOrigin = null;
    target.tvAddressDest = null;
    target.mSlideView = null;
    target.mLayoutOrderSlide = null;
    target.mViewDisable = null;
    target.ivTraffic = null;

    // Removing listeners drops the views' references to the fragment.
    viewTraffic.setOnClickListener(null);
    viewTraffic = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;

    // Cleared last, so a repeat unbind fails at the check above.
    this.target = null;
  }
}
