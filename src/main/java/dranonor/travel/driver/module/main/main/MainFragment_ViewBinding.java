/*
 * Binds MainFragment's view fields to views found by id in a given root view and wires two of them
 * to the fragment's click handler, then undoes all of it in unbind. The constructor sets target
 * and every field in one pass. unbind nulls the same fields, detaches both click listeners and
 * clears target, so a binding can be unbound only once.
 */
package dranonor.travel.driver.module.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * assessmentView and tripView keep the two clickable views so unbind can still remove their
   * listeners after the target's own fields are nulled.
   */
  private View assessmentView;

  private View tripView;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) { 
    this.target = target;

    target.flMainDuty = Utils.findRequiredViewAsType(source, R.id.fl_main_duty, "field 'flMainDuty'", FrameLayout.class);
    target.llAllMoney = Utils.findRequiredViewAsType(source, R.id.ll_all_money, "field 'llAllMoney'", LinearLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrdercountTitle = Utils.findRequiredViewAsType(source, R.id.tv_ordercount_title, "field 'tvOrdercountTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // The same View variable is reused for both clickable views, and both listeners call
    // target.onViewClicked, so the fragment tells ll_trip from ll_assessment by the clicked view
    // it receives.
    View view = Utils.findRequiredView(source, R.id.ll_trip, "field 'llTrip' and method 'onViewClicked'");
    target.llTrip = Utils.castView(view, R.id.ll_trip, "field 'llTrip'", LinearLayout.class);
    tripView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assessment, "field 'llAssessment' and method 'onViewClicked'");
    target.llAssessment = Utils.castView(view, R.id.ll_assessment, "field 'llAssessment'", LinearLayout.class);
    assessmentView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    target.llTitleTop = Utils.findRequiredViewAsType(source, R.id.ll_title_top, "field 'llTitleTop'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.rvWaitOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvWaitOrder'", RecyclerView.class);
    target.llMoreOrder = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'llMoreOrder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() { 
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.flMainDuty = null;
    target.llAllMoney = null;
    target.tvOrderMoney = null;
    target.tvOrdercountTitle = null;
    target.tvOrderNum = null;
    target.llTime = null;
    target.tvOrderTime = null;
    target.llTrip = null;
    target.llAssessment = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.layoutNotice = null;
    target.llTitleTop = null;
    target.tvNotice = null;
    target.rvWaitOrder = null;
    target.llMoreOrder = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    tripView.setOnClickListener(null);
    tripView = null;
    assessmentView.setOnClickListener(null);
    assessmentView = null;

    this.target = null;
  }
}
