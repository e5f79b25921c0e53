/*
 * Shows a day-only date picker built on MyTimePickerBuilder with a custom layout, limited to the
 * days from minDate to maxDate. On confirm it reports the chosen date's millis to a
 * SelectorListener. The constructor configures and shows the picker at once, so creating the
 * object is what opens the dialog. Scrolling updates selectedDate through the change listener.
 * Confirm passes that value on and dismisses, while cancel and the space area only dismiss. The
 * buttons are bound through ButterKnife when the picker hands back its layout view.
 */
package dranonor.travel.driver.module.order.income;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.picker.MyTimePickerBuilder;
import dranonor.travel.driver.widget.picker.MyTimePickerView;

public class DaySelectorDialog {
  private final Activity activity;
  private final SelectorListener listener;
  private final long minDate;
  private final long maxDate;
  private long selectedDate;
  private MyTimePickerBuilder pickerBuilder;
  private final MyTimePickerView pickerView;

  @BindView(R.id.timepicker)
  LinearLayout mTimepicker;
  @BindView(R.id.dialog_cancel_button)
  TextView mDialogCancelButton;
  @BindView(R.id.dialog_confirm_button)
  TextView mDialogConfirmButton;

  /**
   * Starts the selection at minDate; if minDate is 0, the other constructor replaces it with
   * maxDate.
   */
  public DaySelectorDialog(Activity context, long minDate, long maxDate, SelectorListener listener) {
    this(context, minDate, maxDate, minDate, listener);
  }

  public DaySelectorDialog(Activity context, long minDate, long maxDate, long selectedDate, SelectorListener listener) {
    this.listener = listener;
    this.activity = context;
    this.minDate = minDate;
    this.maxDate = maxDate;
    // Zero means no preselection and falls back to maxDate. For example, min=A, max=B, selected=0
    // opens on B.
    this.selectedDate = selectedDate == 0 ? maxDate : selectedDate;

    // setupPicker must run first because it creates pickerBuilder; pickerView is final, so it can
    // only be assigned here.
    setupPicker();
    pickerView = pickerBuilder.build();
    pickerView.show();
    updatePicker(this.selectedDate);
  }

  private String formatDate(Date date) {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
  }

  private void setupPicker() {
    Calendar selectedCalendar = Calendar.getInstance();
    selectedCalendar.setTimeInMillis(selectedDate);

    // Both range ends are cut to midnight in the default time zone, so the range is whole days.
    // For example, a minDate at 15:30 becomes 00:00 of that day.
    Calendar startDate = Calendar.getInstance();
    startDate.setTimeInMillis(minDate);
    startDate.set(Calendar.HOUR_OF_DAY, 0);
    startDate.set(Calendar.MINUTE, 0);
    startDate.set(Calendar.SECOND, 0);
    startDate.set(Calendar.MILLISECOND, 0);

    Calendar endDate = Calendar.getInstance();
    endDate.setTimeInMillis(maxDate);
    endDate.set(Calendar.HOUR_OF_DAY, 0);
    endDate.set(Calendar.MINUTE, 0);
    endDate.set(Calendar.SECOND, 0);
    endDate.set(Calendar.MILLISECOND, 0);

    // The type array turns on only the year, month and day columns; the six labels follow that
    // same column order.
    pickerBuilder = new MyTimePickerBuilder(activity, DaySelectorDialog::onTimeSelect)
        .setTimeSelectChangeListener(this::onDateChanged)
        .setBackgroundColor(0xFFF3F4F4)
        .setTextColor(0xFF222222)
        .setDateRange(startDate, endDate)
        .setDate(selectedCalendar)
        .setLayoutRes(R.layout.dialog_pay_record_day_selector, this::bindViews)
        .setContentTextSize(18)
        .setType(new boolean[]{true, true, true, false, false, false})
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setLineSpacingMultiplier(2.2f)
        .setItemVisibleCount(7)
        .setTextXOffset(0, 0, 0, 0, 0, 0)
        .setCenterLabel(false);
  }

  private static void onTimeSelect(Date date, View view) {
  }

  /**
   * Keeps selectedDate in step with the wheels as they move, so confirm reports the day last shown
   * rather than the initial one.
   */
  private void onDateChanged(Date newDate) {
    this.selectedDate = newDate.getTime();
  }

  private void updatePicker(long selectedDate) {

    Calendar defaultSelectDate = Calendar.getInstance();
    defaultSelectDate.setTimeInMillis(selectedDate);
    pickerView.setDate(defaultSelectDate);
  }

  /**
   * Binds this object's annotated fields and click handlers to the picker's layout; the buttons do
   * nothing until this has run.
   */
  private void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  private Context getContext() {
    return activity;
  }

  /**
   * space and cancel share one branch and close without notifying. dialog_title is bound here too
   * but falls to default, so clicking it does nothing.
   */
  @OnClick({R.id.space, R.id.dialog_title, R.id.dialog_cancel_button, R.id.dialog_confirm_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.space:
        // FALL THROUGH
      case R.id.dialog_cancel_button:
        pickerView.dismiss();
        break;

      case R.id.dialog_confirm_button:
        // With no listener, confirm just closes the dialog.
        if (listener != null) {
          listener.onSelected(selectedDate);
        }
        pickerView.dismiss();
        break;
      default:
        break;
    }
  }

  public interface SelectorListener {
    void onSelected(long value);
  }
}
