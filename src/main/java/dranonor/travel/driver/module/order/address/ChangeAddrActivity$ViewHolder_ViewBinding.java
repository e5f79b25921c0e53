/*
 * Binds the four header views of ChangeAddrActivity.ViewHolder from a source view and clears them
 * again on unbind. Each lookup is required, so a missing id or wrong view type fails during
 * construction. unbind nulls the fields and its own target, so a second call throws
 * IllegalStateException.
 */
package dranonor.travel.driver.module.order.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class ChangeAddrActivity$ViewHolder_ViewBinding<T extends ChangeAddrActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeAddrActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mTvAddr'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAddr = null;
    target.mTvDetail = null;
    target.mLayoutItem = null;
    target.mTvTag = null;

    this.target = null;
  }
}
