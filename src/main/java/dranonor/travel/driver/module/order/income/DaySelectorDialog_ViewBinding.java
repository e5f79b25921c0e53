/*
 * ButterKnife binding for DaySelectorDialog. The constructor looks up the cancel and confirm
 * buttons, the picker container, the space area and the title in the given view, and stores the
 * fields it needs. It routes clicks on four of those views to onViewClicked through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package dranonor.travel.driver.module.order.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dranonor.travel.driver.R;

public class DaySelectorDialog_ViewBinding<T extends DaySelectorDialog> implements Unbinder {
  protected T target;

  /**
   * These four clickable views are kept only so unbind can remove their listeners.
   */
  private View cancelButtonView;
  private View confirmButtonView;
  private View spaceView;
  private View titleView;

  /**
   * Utils.findRequiredView throws IllegalStateException when an id is missing from source, and the
   * message names the field or method. A layout lacking any of these ids therefore fails at bind
   * time.
   */
  @UiThread
  public DaySelectorDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'mDialogCancelButton' and method 'onViewClicked'");
    target.mDialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'mDialogCancelButton'", TextView.class);
    cancelButtonView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until its re-enable
    // posts to the main thread, so a rapid double tap on a button is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'mDialogConfirmButton' and method 'onViewClicked'");
    target.mDialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'mDialogConfirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picker container has no click handler, so it is looked up by type alone and not kept for
    // unbind.
    target.mTimepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimepicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no field; it is found only to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.dialog_title, "method 'onViewClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDialogCancelButton = null;
    target.mDialogConfirmButton = null;
    target.mTimepicker = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
    titleView.setOnClickListener(null);
    titleView = null;

    this.target = null;
  }
}
