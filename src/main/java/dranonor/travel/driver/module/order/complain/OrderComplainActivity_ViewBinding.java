/*
 * Fills the complaint activity's header view and list fields by id from its content view, and sets
 * them to null on unbind(). A missing or wrongly typed view makes the constructor throw, and a
 * second unbind() throws IllegalStateException because target is cleared after the first.
 */
package dranonor.travel.driver.module.order.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class OrderComplainActivity_ViewBinding<T extends OrderComplainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderComplainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding the view tree after it is unbound in
    // onDestroy().
    target.mHeadView = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
