/*
 * Binds views from the offline download layout to the target fragment's fields and sends clicks on
 * four of them to the target's onClick(View). It then undoes all of this in unbind. The
 * constructor looks up each view by id in source and keeps its own references to the clickable
 * views, so unbind can detach their listeners after the target's fields are cleared. unbind may
 * run only once after construction: a second call throws, because the first call nulls target at
 * its end.
 */
package dranonor.travel.driver.module.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class OfflineDownloadFragment_ViewBinding<T extends OfflineDownloadFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set back to null by unbind, and that null is
     * what marks the bindings as cleared.
     */
    protected T target;
    /**
     * Holds the clickable views separately from the target's fields. unbind nulls those fields
     * first, and it still needs these references to remove the listeners.
     */
    private View viewLayoutUpdateall;
    private View viewLayoutDownloadall;
    private View viewLayoutPauseall;
    private View viewTvSwitch;

    @UiThread
    public OfflineDownloadFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView. The description string names the field in that error.
        target.mTvUpdateall = Utils.findRequiredViewAsType(source, R.id.tv_updateall, "field 'mTvUpdateall'", TextView.class);
        View view;
        // A single lookup serves both the field and the click handler. The description names both
        // uses, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.layout_updateall, "field 'mLayoutUpdateall' and method 'onClick'");
        target.mLayoutUpdateall = Utils.castView(view, R.id.layout_updateall, "field 'mLayoutUpdateall'", LinearLayout.class);
        viewLayoutUpdateall = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks across debounced
        // views. The handler passes the clicked view p0, so onClick can tell the four sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvDownloadall = Utils.findRequiredViewAsType(source, R.id.tv_downloadall, "field 'mTvDownloadall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_downloadall, "field 'mLayoutDownloadall' and method 'onClick'");
        target.mLayoutDownloadall = Utils.castView(view, R.id.layout_downloadall, "field 'mLayoutDownloadall'", LinearLayout.class);
        viewLayoutDownloadall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPauseall = Utils.findRequiredViewAsType(source, R.id.tv_pauseall, "field 'mTvPauseall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_pauseall, "field 'mLayoutPauseall' and method 'onClick'");
        target.mLayoutPauseall = Utils.castView(view, R.id.layout_pauseall, "field 'mLayoutPauseall'", LinearLayout.class);
        viewLayoutPauseall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mLayoutBottom, mLayoutEmpty and mRecyclerView are bound for the fragment's own use only.
        // No listener is attached to them here.
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onClick'");
        target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
        viewTvSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvUpdateall = null;
        target.mLayoutUpdateall = null;
        target.mTvDownloadall = null;
        target.mLayoutDownloadall = null;
        target.mTvPauseall = null;
        target.mLayoutPauseall = null;
        target.mLayoutBottom = null;
        target.mTvSwitch = null;
        target.mLayoutEmpty = null;
        target.mRecyclerView = null;

        // Listeners are removed through the binding's own references, because the matching target
        // fields were nulled just above.
        viewLayoutUpdateall.setOnClickListener(null);
        viewLayoutUpdateall = null;
        viewLayoutDownloadall.setOnClickListener(null);
        viewLayoutDownloadall = null;
        viewLayoutPauseall.setOnClickListener(null);
        viewLayoutPauseall = null;
        viewTvSwitch.setOnClickListener(null);
        viewTvSwitch = null;

        // Clearing target last means any later unbind call fails the guard above.
        this.target = null;
    }
}
