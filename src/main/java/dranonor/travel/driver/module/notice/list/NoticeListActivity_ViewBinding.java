/*
 * Looks up the header and list views in the given source view, stores them on the activity, and
 * clears them again on unbind. Either lookup fails if its id is absent or if the view is not of
 * the expected type.
 */
package dranonor.travel.driver.module.notice.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class NoticeListActivity_ViewBinding<T extends NoticeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mRecList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'mRecList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mRecList = null;

    this.target = null;
  }
}
