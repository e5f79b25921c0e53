/*
 * Connects a ViewHolder of the order detail screen to the views inside an inflated layout, and
 * later releases them. The constructor looks up each field's view by id inside the given source
 * view and stores it, cast to the field's type, on the target. unbind clears the same fields and
 * then the target reference. Construction must come first, and unbind may run only once: a second
 * call finds the target null and throws.
 */
package dranonor.travel.driver.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.CircleImageView;
import dranonor.travel.view.TextViewPlus;

/**
 * Holds the one ViewHolder this binding fills; the type parameter lets a subclass bind to a
 * ViewHolder subtype while writing the same fields.
 */
public class AndaOrderDetailFragment$ViewHolder_ViewBinding<T extends AndaOrderDetailFragment.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from source or its
   * view is not of the requested class, ButterKnife throws, and the quoted field name in the third
   * argument appears in that error message.
   */
  @UiThread
  public AndaOrderDetailFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.passengerPhone = Utils.findRequiredViewAsType(source, R.id.tv_passenger_phone, "field 'passengerPhone'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
    target.mIvPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    target.mTvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'mTvMore1'", TextViewPlus.class);
    target.mTvMore2 = Utils.findRequiredViewAsType(source, R.id.tv_more2, "field 'mTvMore2'", TextViewPlus.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStatusNotice = Utils.findRequiredViewAsType(source, R.id.tv_status_notice, "field 'mTvStatusNotice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'mTvPriceDetail'", TextView.class);
    // The flight card and the tv_orderair views are bound unconditionally as well, so the header
    // layout must contain them even for orders that carry no flight data.
    target.sl_air = Utils.findRequiredViewAsType(source, R.id.sl_air, "field 'sl_air'", ShadowLayout.class);
    target.tv_orderair_name = Utils.findRequiredViewAsType(source, R.id.tv_orderair_name, "field 'tv_orderair_name'", TextView.class);
    target.tv_orderair_status = Utils.findRequiredViewAsType(source, R.id.tv_orderair_status, "field 'tv_orderair_status'", TextView.class);
    target.tv_orderair_time = Utils.findRequiredViewAsType(source, R.id.tv_orderair_time, "field 'tv_orderair_time'", TextView.class);
    target.tv_orderair_timestart = Utils.findRequiredViewAsType(source, R.id.tv_orderair_timestart, "field 'tv_orderair_timestart'", TextView.class);
    target.tv_orderair_timeend = Utils.findRequiredViewAsType(source, R.id.tv_orderair_timeend, "field 'tv_orderair_timeend'", TextView.class);
    target.tv_orderair_start = Utils.findRequiredViewAsType(source, R.id.tv_orderair_start, "field 'tv_orderair_start'", TextView.class);
    target.tv_orderair_end = Utils.findRequiredViewAsType(source, R.id.tv_orderair_end, "field 'tv_orderair_end'", TextView.class);
    target.tv_orderair_notice = Utils.findRequiredViewAsType(source, R.id.tv_orderair_notice, "field 'tv_orderair_notice'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. Nulling each view field lets the views be
   * collected while the ViewHolder itself lives on.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the check reads a local copy, so a cleared binding fails
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mIvAvatar = null;
    target.passengerPhone = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLayoutInfo = null;
    target.mIvPhone = null;
    target.mTvMore1 = null;
    target.mTvMore2 = null;
    target.mLayoutMore = null;
    target.mTvStatus = null;
    target.mTvStatusNotice = null;
    target.mTvPrice = null;
    target.mTvPriceDetail = null;
    target.sl_air = null;
    target.tv_orderair_name = null;
    target.tv_orderair_status = null;
    target.tv_orderair_time = null;
    target.tv_orderair_timestart = null;
    target.tv_orderair_timeend = null;
    target.tv_orderair_start = null;
    target.tv_orderair_end = null;
    target.tv_orderair_notice = null;

    // Cleared last, so any later call reaches the guard above.
    this.target = null;
  }
}
