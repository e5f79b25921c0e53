/*
 * Binds BillActivity's view fields to views found in a source hierarchy and routes clicks on
 * tv_switch to BillActivity.onClick. The constructor looks up each id and fails if a view is
 * missing or has the wrong type. It also keeps the tv_switch view so that unbind can detach its
 * listener. unbind undoes all of this once: it nulls every field, removes the click listener and
 * drops the target, and a second call throws IllegalStateException.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.SwitchTable;
import dranonor.travel.driver.widget.XScrollView;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
    protected T target;

    private View tvSwitchView;

    @UiThread
    public BillActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);

        View view;
        // tv_switch is looked up once and serves both as a field and as the click source, so the
        // error text names both in case the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onClick'");
        target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
        tvSwitchView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, on top
        // of the isBtnBuffering check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.switch_table = Utils.findRequiredViewAsType(source, R.id.switch_table, "field 'switch_table'", SwitchTable.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipe_refresh_layout = null;
        target.scroll_view = null;
        target.tab = null;
        target.tv_switch = null;
        target.switch_table = null;
        target.recycler_view = null;

        // The click listener holds a reference to the activity, so it is removed before the
        // reference to the view is dropped.
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;

        this.target = null;
    }
}
