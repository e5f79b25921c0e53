/*
 * Connects the price-detail activity's fields to views in its current layout and sends clicks on
 * the rule text and the close icon to the activity's onClick. Binding happens in the constructor,
 * which ButterKnife calls from ButterKnife.bind. The views that got listeners are kept in fields
 * so that unbind can remove those listeners and then clear every reference to the activity.
 */
package dranonor.travel.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class PriceDetailActivity_ViewBinding<T extends PriceDetailActivity> implements Unbinder {
  protected T target;

  private View viewIvClose;

  private View viewTvRule;

  @UiThread
  public PriceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is "required", so a layout without one of these ids fails at bind time rather
    // than later with a null field. This applies to both layout variants the activity can choose.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    viewTvRule = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current click event
    // has finished posting, which stops a double tap from opening the rules page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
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
    // A second unbind throws, because target is cleared at the end of the first one. The activity
    // calls unbind only once, in onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPrice = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mIvClose = null;

    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    this.target = null;
  }
}
