/*
 * Connects the fragment's @BindView fields and its @OnClick handler to the views of an inflated
 * layout, and undoes that link on request. The constructor finds each view by ID inside the source
 * view, casts it to the field's type and assigns it on the target. Each of the three clickable
 * views also gets a listener that forwards to onViewClick. The fragment calls unbind from
 * onDestroyView; it clears the fields and listeners, and can run only once.
 */
package dranonor.travel.driver.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class OrderDetailPayStatusFragment_ViewBinding<T extends OrderDetailPayStatusFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value as a sign that it has
   * already run.
   */
  protected T target;

  /**
   * The three click views are held separately so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View headRightView;

  private View orderDetailView;

  private View contactPassengerView;

  @UiThread
  public OrderDetailPayStatusFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookups throw if the ID is missing from the layout or the view has the wrong
    // type; the quoted text names the field, and the method where there is one, in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'header'", HeadView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_head_right, "field 'imgHeadRight' and method 'onViewClick'");
    target.imgHeadRight = Utils.castView(view, R.id.img_head_right, "field 'imgHeadRight'", ImageView.class);
    headRightView = view;
    // The debouncing wrapper ignores taps that arrive before the re-enable step posted by an
    // earlier tap has run, so one quick double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_detail, "field 'btnOrderDetail' and method 'onViewClick'");
    target.btnOrderDetail = Utils.castView(view, R.id.btn_order_detail, "field 'btnOrderDetail'", TextView.class);
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.ivPassengerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_passenger_avatar, "field 'ivPassengerAvatar'", ImageView.class);
    target.tvPassengerPhone = Utils.findRequiredViewAsType(source, R.id.tv_passenger_phone, "field 'tvPassengerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_contact_passenger, "field 'btnContactPassenger' and method 'onViewClick'");
    target.btnContactPassenger = Utils.castView(view, R.id.btn_contact_passenger, "field 'btnContactPassenger'", ImageButton.class);
    contactPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llOrderDetailBt = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_bt, "field 'llOrderDetailBt'", RelativeLayout.class);
    target.tvOrderDetailBt = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_bt, "field 'tvOrderDetailBt'", TextView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.imgHeadRight = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvAmount = null;
    target.btnOrderDetail = null;
    target.ivPassengerAvatar = null;
    target.tvPassengerPhone = null;
    target.btnContactPassenger = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llOrderDetailBt = null;
    target.tvOrderDetailBt = null;
    target.llOrderDetail = null;
    target.llOrderStatus = null;

    // The anonymous listeners capture the target, so removing them stops these views from keeping
    // the fragment reachable.
    headRightView.setOnClickListener(null);
    headRightView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
    contactPassengerView.setOnClickListener(null);
    contactPassengerView = null;

    this.target = null;
  }
}
