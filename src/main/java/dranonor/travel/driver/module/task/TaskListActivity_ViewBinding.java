/*
 * Binds the head view, recycler and empty-text view of a TaskListActivity by id in the constructor
 * and clears them in unbind. unbind also drops the target, so a second call throws
 * IllegalStateException.
 */
package dranonor.travel.driver.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class TaskListActivity_ViewBinding<T extends TaskListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
