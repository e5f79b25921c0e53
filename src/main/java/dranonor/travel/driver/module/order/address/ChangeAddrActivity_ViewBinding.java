/*
 * Binds the activity's head view, city text, input box and RecyclerView from the content view,
 * failing at once if any id is missing or of the wrong type. unbind nulls all four fields and the
 * target, so calling it a second time throws IllegalStateException.
 */
package dranonor.travel.driver.module.order.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;
import dranonor.travel.view.HeadView;

public class ChangeAddrActivity_ViewBinding<T extends ChangeAddrActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeAddrActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'mEdInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvCity = null;
    target.mEdInput = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
