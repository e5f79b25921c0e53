/*
 * Connects DebugMessageFragment to its layout. The constructor finds the two RecyclerViews and six
 * buttons in the source view and gives each button a debouncing listener that passes the clicked
 * view to onClick, where the id chooses the action. Each button is kept in its own field so unbind
 * can detach its listener. unbind clears the RecyclerView fields, the listeners and target, and a
 * second call throws IllegalStateException.
 */
package dranonor.travel.driver.module.main.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class DebugMessageFragment_ViewBinding<T extends DebugMessageFragment>
        implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener; there is one field per button, in constructor
     * order.
     */
    private View viewBtnAdd;
    private View viewBtnRead;
    private View viewBtnDelete;
    private View viewBtnRefresh;
    private View viewBtnInitPage;
    private View viewBtnNextPage;

    @UiThread
    public DebugMessageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view makes findRequiredViewAsType throw, with the field name
        // in the message.
        target.mRecUnread = Utils.findRequiredViewAsType(source, R.id.recUnread, "field 'mRecUnread'", RecyclerView.class);
        target.mRecAll = Utils.findRequiredViewAsType(source, R.id.recAll, "field 'mRecAll'", RecyclerView.class);
        // One local is reused for every button, so each field must be assigned before the next
        // lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the shared onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRead, "method 'onClick'");
        viewBtnRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onClick'");
        viewBtnRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnInitPage, "method 'onClick'");
        viewBtnInitPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNextPage, "method 'onClick'");
        viewBtnNextPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The view fields are nulled so the fragment holds no view references after unbind.
        target.mRecUnread = null;
        target.mRecAll = null;

        // Removing each listener drops that anonymous listener's captured reference to target.
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnRead.setOnClickListener(null);
        viewBtnRead = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
        viewBtnRefresh.setOnClickListener(null);
        viewBtnRefresh = null;
        viewBtnInitPage.setOnClickListener(null);
        viewBtnInitPage = null;
        viewBtnNextPage.setOnClickListener(null);
        viewBtnNextPage = null;

        // target is cleared last, so any later call fails the check above.
        this.target = null;
    }
}
