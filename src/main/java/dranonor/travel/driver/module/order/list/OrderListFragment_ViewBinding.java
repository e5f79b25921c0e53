/*
 * Connects the fragment's annotated fields and click handler to views in the inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id and fails if one is missing or
 * has the wrong type. Clicks on the filter row reach onViewClicked through a debouncing listener.
 * unbind clears the fields and the listener, and it can succeed only once.
 */
package dranonor.travel.driver.module.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;
import dranonor.travel.view.refreshview.ExRefreshView;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  private View filterOrderView;

  @UiThread
  public OrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", ExRefreshView.class);
    target.tvFilterText = Utils.findRequiredViewAsType(source, R.id.tv_filter_text, "field 'tvFilterText'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    View view;
    // Kept in a field so that unbind can remove its click listener.
    filterOrderView = Utils.findRequiredView(source, R.id.ll_filter_order, "method 'onViewClicked'");
    view = filterOrderView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTvEmpty = null;
    target.mRefresh = null;
    target.tvFilterText = null;
    target.headView = null;

    filterOrderView.setOnClickListener(null);
    filterOrderView = null;

    this.target = null;
  }
}
