/*
 * Connects SelectAccidentTypeDialog's layout to its rcvOpts and btnCancel fields and clears them
 * on unbind; a lookup throws if either view is missing or has another type.
 */
package dranonor.travel.driver.module.information.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class SelectAccidentTypeDialog_ViewBinding<T extends SelectAccidentTypeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAccidentTypeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rcvOpts = Utils.findRequiredViewAsType(source, R.id.rcv_opts, "field 'rcvOpts'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOpts = null;
    target.btnCancel = null;
  }
}
