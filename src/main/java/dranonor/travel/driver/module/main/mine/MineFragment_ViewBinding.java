/*
 * Wires MineFragment to its inflated layout. The constructor looks up each annotated view by id
 * and stores it in the fragment's field. For clickable views it installs a debouncing listener
 * that calls onClick for the twelve menu views or onViewClicked for the four score and order-count
 * views. Those sixteen views are also kept here so that unbind can detach their listeners. unbind
 * nulls all twenty-five fragment fields, removes the sixteen listeners and clears the target,
 * after which a second call throws.
 */
package dranonor.travel.driver.module.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

/**
 * Generic over T, so the same binding can assign the fields a subclass of MineFragment inherits.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these sixteen fields holds a view that received a click listener, kept so that unbind
   * can remove the listener even after the fragment's own field has been nulled.
   */
  private View passengersEvaluationView;

  private View assessStatisticalView;

  private View messageCenterView;

  private View helperCenterView;

  private View settingView;

  private View driverHomeView;

  private View orderTimeView;

  private View ordercountTitleView;

  private View orderNumView;

  private View scoreView;

  private View billView;

  private View moneyView;

  private View tripView;

  private View taskCenterView;

  private View userProtocolView;

  private View contactCenterView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, then cast when the fragment
    // field has a narrower type.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.iv_driver_avatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'iv_driver_avatar'", ImageView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_licence_plate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'tv_licence_plate'", TextView.class);
    // The fragment declares this field as View, so no cast step is needed here, unlike
    // rlDriverHome below.
    view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'rl_passengers_evaluation' and method 'onClick'");
    target.rl_passengers_evaluation = view;
    passengersEvaluationView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step that it posts to the main thread has run; MineFragment adds its own isFastClick check
    // on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along so that onClick can switch on its id.
        target.onClick(v);
      }
    });
    // Same pattern as above: look up the view, store it in the fragment and in a local field, then
    // attach a listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'rl_assess_statistical' and method 'onClick'");
    target.rl_assess_statistical = view;
    assessStatisticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rl_message_center' and method 'onClick'");
    target.rl_message_center = view;
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'rl_helper_center' and method 'onClick'");
    target.rl_helper_center = view;
    helperCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
    target.rl_setting = view;
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // headView gets no listener here; MineFragment sets the listeners for its left and right
    // buttons itself.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_driver_home, "field 'rlDriverHome' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and throws with the quoted field
    // name otherwise.
    target.rlDriverHome = Utils.castView(view, R.id.rl_driver_home, "field 'rlDriverHome'", RelativeLayout.class);
    driverHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The score and order-count views go to onViewClicked instead of onClick, following the
    // separate OnClick annotation on that method.
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime' and method 'onViewClicked'");
    target.tvOrderTime = Utils.castView(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    orderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, like tvScoreTitle, rlHaveScore and rlNoScore further down.
    target.llAllTime = Utils.findRequiredViewAsType(source, R.id.ll_all_time, "field 'llAllTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ordercount_title, "field 'tvOrdercountTitle' and method 'onViewClicked'");
    target.tvOrdercountTitle = Utils.castView(view, R.id.tv_ordercount_title, "field 'tvOrdercountTitle'", TextView.class);
    ordercountTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum' and method 'onViewClicked'");
    target.tvOrderNum = Utils.castView(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    orderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is attached here; the fragment only reads or changes these views.
    target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tvScoreTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rlBill' and method 'onClick'");
    target.rlBill = Utils.castView(view, R.id.rl_bill, "field 'rlBill'", TextView.class);
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onClick'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trip, "field 'rlTrip' and method 'onClick'");
    target.rlTrip = Utils.castView(view, R.id.rl_trip, "field 'rlTrip'", TextView.class);
    tripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_center, "field 'rlTaskCenter' and method 'onClick'");
    target.rlTaskCenter = Utils.castView(view, R.id.rl_task_center, "field 'rlTaskCenter'", TextView.class);
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    userProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_center, "field 'rlContactCenter' and method 'onClick'");
    target.rlContactCenter = Utils.castView(view, R.id.rl_contact_center, "field 'rlContactCenter'", TextView.class);
    contactCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both score layouts must exist, because showOrderCount sets the visibility of both on every
    // call.
    target.rlHaveScore = Utils.findRequiredViewAsType(source, R.id.rl_have_score, "field 'rlHaveScore'", RelativeLayout.class);
    target.rlNoScore = Utils.findRequiredViewAsType(source, R.id.rl_no_score, "field 'rlNoScore'", RelativeLayout.class);
  }

  /**
   * Annotated CallSuper so that a subclass overriding unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to views of the destroyed layout; any
    // later access through these fields sees null.
    target.iv_driver_avatar = null;
    target.tv_driver_name = null;
    target.tv_licence_plate = null;
    target.rl_passengers_evaluation = null;
    target.rl_assess_statistical = null;
    target.rl_message_center = null;
    target.rl_helper_center = null;
    target.rl_setting = null;
    target.headView = null;
    target.tvCarType = null;
    target.rlDriverHome = null;
    target.tvOrderTime = null;
    target.llAllTime = null;
    target.tvOrdercountTitle = null;
    target.tvOrderNum = null;
    target.tvScore = null;
    target.tvScoreTitle = null;
    target.rlBill = null;
    target.rlMoney = null;
    target.rlTrip = null;
    target.rlTaskCenter = null;
    target.tvUserProtocol = null;
    target.rlContactCenter = null;
    target.rlHaveScore = null;
    target.rlNoScore = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener; the kept reference is dropped afterwards.
    passengersEvaluationView.setOnClickListener(null);
    passengersEvaluationView = null;
    assessStatisticalView.setOnClickListener(null);
    assessStatisticalView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    helperCenterView.setOnClickListener(null);
    helperCenterView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    driverHomeView.setOnClickListener(null);
    driverHomeView = null;
    orderTimeView.setOnClickListener(null);
    orderTimeView = null;
    ordercountTitleView.setOnClickListener(null);
    ordercountTitleView = null;
    orderNumView.setOnClickListener(null);
    orderNumView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    billView.setOnClickListener(null);
    billView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    tripView.setOnClickListener(null);
    tripView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    userProtocolView.setOnClickListener(null);
    userProtocolView = null;
    contactCenterView.setOnClickListener(null);
    contactCenterView = null;

    // Marks this binding as cleared for the check at the top of this method.
    this.target = null;
  }
}
