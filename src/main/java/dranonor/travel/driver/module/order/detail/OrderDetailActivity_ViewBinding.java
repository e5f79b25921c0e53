/*
 * Looks up the order detail activity's map container and order container by id in the given view,
 * assigns them to its fields, and nulls both on unbind. The lookup throws if either id is absent
 * or has another type. unbind works once and throws on a second call.
 */
package dranonor.travel.driver.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OrderDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.flMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_map_container, "field 'flMapContainer'", FrameLayout.class);
        target.order_container = Utils.findRequiredViewAsType(source, R.id.order_container, "field 'order_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.flMapContainer = null;
        target.order_container = null;

        this.target = null;
    }
}
