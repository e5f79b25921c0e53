/*
 * Connects the fields of a TaskDetailActivity to views in its layout and later disconnects them.
 * The constructor looks up each view by id under the source view, casts it to the field's type and
 * keeps the target; unbind clears every field and then the target. Both are marked for the UI
 * thread.
 */
package dranonor.travel.driver.module.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class TaskDetailActivity_ViewBinding<T extends TaskDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
    // view has another type, so the layout must hold all ten ids.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'mTvRequire'", TextView.class);
    target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'mTvAward'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvRequire = null;
    target.mTvAward = null;
    target.mTvDescribe = null;

    // Clearing the target last is what makes the check above catch a repeat call; subclasses
    // overriding unbind must call this method, as CallSuper marks.
    this.target = null;
  }
}
