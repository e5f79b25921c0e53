/*
 * Binds the fragment's header, list, action row and right header image fields to views found in
 * the given source, then clears them again on unbind. The constructor runs on the UI thread and
 * needs a view tree containing all four ids. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, and names the field in its message.
 */
package dranonor.travel.driver.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class AndaOrderDetailFragment_ViewBinding<T extends AndaOrderDetailFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AndaOrderDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.llOrderActions = Utils.findRequiredViewAsType(source, R.id.ll_order_actions, "field 'llOrderActions'", LinearLayout.class);
        target.imgHeadRight = Utils.findRequiredViewAsType(source, R.id.img_head_right, "field 'imgHeadRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mHeadView = null;
        target.mRecyclerView = null;
        target.llOrderActions = null;
        target.imgHeadRight = null;

        // Dropping target ends this binding's hold on the fragment and arms the once-only check
        // above.
        this.target = null;
    }
}
