/*
 * Binds the list fragment's input, clear icon, list and empty layout from source into the target's
 * fields, and sends clear-icon clicks to the target's no-argument onClick. unbind nulls those
 * fields, detaches the click listener through the binding's own reference and clears target, so it
 * can run only once.
 */
package dranonor.travel.driver.module.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class OfflineListFragment_ViewBinding<T extends OfflineListFragment> implements Unbinder {
    protected T target;
    private View viewImgClear;

    @UiThread
    public OfflineListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has the wrong type. The string names
        // the field in that error.
        target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mEdInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClick'");
        target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
        // Kept here so unbind can still reach the view after target.mImgClear has been nulled.
        viewImgClear = view;
        // The debounced listener ignores rapid repeat taps before calling the target's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mLayoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'mLayoutInput'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdInput = null;
        target.mImgClear = null;
        target.mLayoutInput = null;
        target.mRecyclerView = null;
        target.mLayoutEmpty = null;

        viewImgClear.setOnClickListener(null);
        viewImgClear = null;

        this.target = null;
    }
}
