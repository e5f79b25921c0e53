/*
 * Connects SubmitAlertDialog's layout to its fields and sends taps on both buttons to its
 * onViewClick method. The constructor looks up each view by id, throwing if one is missing or has
 * another type, and keeps both button views so unbind can detach their listeners. unbind may run
 * only once; it nulls the dialog's fields and removes both click listeners.
 */
package dranonor.travel.driver.module.information.accident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class SubmitAlertDialog_ViewBinding<T extends SubmitAlertDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View cancelView;
  private View enterView;

  @UiThread
  public SubmitAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View cancel = Utils.findRequiredView(source, R.id.btn_alert_cancel, "field 'btnAlertCancel' and method 'onViewClick'");
    target.btnAlertCancel = Utils.castView(cancel, R.id.btn_alert_cancel, "field 'btnAlertCancel'", Button.class);
    cancelView = cancel;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts after a click.
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    View enter = Utils.findRequiredView(source, R.id.btn_alert_enter, "field 'btnAlertEnter' and method 'onViewClick'");
    target.btnAlertEnter = Utils.castView(enter, R.id.btn_alert_enter, "field 'btnAlertEnter'", Button.class);
    enterView = enter;
    enter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnAlertCancel = null;
    target.btnAlertEnter = null;

    // Removing the listeners drops their captured reference to the dialog, which would otherwise
    // outlive unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
