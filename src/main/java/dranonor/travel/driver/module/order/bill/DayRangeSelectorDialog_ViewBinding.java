/*
 * Binds the day-range selector dialog's views into its fields and sends clicks on six of them to
 * its single onViewClicked handler. The constructor looks up each view by id in the given source.
 * A lookup fails with an error that names the field when the view is missing or has the wrong
 * type. The binding keeps its own reference to every clickable view. unbind reverses the work: it
 * nulls the target's fields, detaches each click listener and clears the target, so it can run
 * only once.
 */
package dranonor.travel.driver.module.order.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;

import dranonor.travel.driver.R;

/**
 * T lets a subclass of the dialog reuse this binding, and target holds the dialog until unbind
 * clears it.
 */
public class DayRangeSelectorDialog_ViewBinding<T extends DayRangeSelectorDialog> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still reach them after
   * it has nulled the target's fields.
   */
  private View spaceView;

  private View dialogTitleView;

  private View dialogCancelButtonView;

  private View dialogConfirmButtonView;

  private View llStartView;

  private View llEndView;

  @UiThread
  public DayRangeSelectorDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is the text that the error message quotes when the view is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.space, "field 'mSpace' and method 'onViewClicked'");
    target.mSpace = view;
    spaceView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous debounced click. Rapid taps on two of these views therefore call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_title, "field 'mDialogTitle' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView, so the field and the listener
    // share one lookup.
    target.mDialogTitle = Utils.castView(view, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
    dialogTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'mDialogCancelButton' and method 'onViewClicked'");
    target.mDialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'mDialogCancelButton'", TextView.class);
    dialogCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'mDialogConfirmButton' and method 'onViewClicked'");
    target.mDialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'mDialogConfirmButton'", TextView.class);
    dialogConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, some views only fill fields and get no listener, so unbind has nothing to
    // detach for them.
    target.cbFilterType = Utils.findRequiredViewAsType(source, R.id.cb_filter_type, "field 'cbFilterType'", CheckBox.class);
    target.llRangeStartEnd = Utils.findRequiredViewAsType(source, R.id.ll_range_start_end, "field 'llRangeStartEnd'", LinearLayout.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mLineStart = Utils.findRequiredView(source, R.id.line_start, "field 'mLineStart'");
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'mLlStart' and method 'onViewClicked'");
    target.mLlStart = Utils.castView(view, R.id.ll_start, "field 'mLlStart'", ViewGroup.class);
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLineEnd = Utils.findRequiredView(source, R.id.line_end, "field 'mLineEnd'");
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'mLlEnd' and method 'onViewClicked'");
    target.mLlEnd = Utils.castView(view, R.id.ll_end, "field 'mLlEnd'", ViewGroup.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No listener is attached to the wheels or to their container here.
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", WheelView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", WheelView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", WheelView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mHour'", WheelView.class);
    target.mMin = Utils.findRequiredViewAsType(source, R.id.min, "field 'mMin'", WheelView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", WheelView.class);
    target.mTimepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimepicker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpace = null;
    target.mDialogTitle = null;
    target.mDialogCancelButton = null;
    target.mDialogConfirmButton = null;
    target.cbFilterType = null;
    target.llRangeStartEnd = null;
    target.mTvStartTime = null;
    target.mLineStart = null;
    target.mLlStart = null;
    target.mTvEndTime = null;
    target.mLineEnd = null;
    target.mLlEnd = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDay = null;
    target.mHour = null;
    target.mMin = null;
    target.mSecond = null;
    target.mTimepicker = null;
    // Listeners are removed through the binding's own references, because the target's fields were
    // nulled just above.
    spaceView.setOnClickListener(null);
    spaceView = null;
    dialogTitleView.setOnClickListener(null);
    dialogTitleView = null;
    dialogCancelButtonView.setOnClickListener(null);
    dialogCancelButtonView = null;
    dialogConfirmButtonView.setOnClickListener(null);
    dialogConfirmButtonView = null;
    llStartView.setOnClickListener(null);
    llStartView = null;
    llEndView.setOnClickListener(null);
    llEndView = null;

    this.target = null;
  }
}
