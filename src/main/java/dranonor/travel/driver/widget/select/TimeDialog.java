/*
 * Builds a dialog entirely in code: a bar with cancel, title and confirm over a NumberPicker of
 * whole-hour TimeVO slots, anchored to the bottom of the screen. setStartTime and setSelectTime
 * only store values. builder() must be called after them and before show(), because it computes
 * the slots and builds the views from them once. Confirm maps the picker's index back into the
 * slot list. The listener is given the dialog and must dismiss it; without a listener, confirm
 * just dismisses.
 */
package dranonor.travel.driver.widget.select;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.vo.TimeVO;

/**
 * 预约时间选择: whole hours from the next full hour to 23:00 of the day after tomorrow (the
 * three days an appointment setting may cover), later than the start time when one is set.
 * Confirm hands the dialog and the chosen hour to the listener, which closes the dialog.
 * Use: new TimeDialog(ctx, listener).setStartTime(..).setSelectTime(..).builder().show().
 * Views: dialog_cancel_button, dialog_title, dialog_confirm_button and the hour list timepicker.
 */
public class TimeDialog extends Dialog {

    /** Days offered: today and the two after it. */
    private static final int DAYS = 3;

    private final OnTimeSelectListener listener;
    private TimeVO startTime;
    private TimeVO selectTime;
    /**
     * Slot i is shown as picker value i. The picker's labels and confirm() both rely on this
     * order.
     */
    private final List<TimeVO> slots = new ArrayList<>();
    private NumberPicker picker;

    public TimeDialog(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Only hours after this one are offered; null offers every hour from the next one.
     */
    public TimeDialog setStartTime(TimeVO startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * The hour selected when the dialog opens; null (or an hour not offered) selects the first.
     */
    public TimeDialog setSelectTime(TimeVO selectTime) {
        this.selectTime = selectTime;
        return this;
    }

    /**
     * Builds the content from the settings above; call show() on the result.
     */
    public TimeDialog builder() {
        // Slots are computed first because buildContent reads them for the labels, the starting
        // selection and the empty state.
        computeSlots();
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private void computeSlots() {
        slots.clear();
        Calendar cursor = Calendar.getInstance();
        cursor.set(Calendar.MINUTE, 0);
        cursor.set(Calendar.SECOND, 0);
        cursor.set(Calendar.MILLISECOND, 0);
        // Dropping the minutes and then adding an hour gives the next full hour. For example,
        // 14:25 becomes 15:00, and exactly 14:00 also becomes 15:00.
        cursor.add(Calendar.HOUR_OF_DAY, 1);

        Calendar limit = Calendar.getInstance();
        // The limit is 23:00 on the day that is DAYS - 1 days from today.
        limit.add(Calendar.DATE, DAYS - 1);
        limit.set(Calendar.HOUR_OF_DAY, 23);
        limit.set(Calendar.MINUTE, 0);
        limit.set(Calendar.SECOND, 0);
        limit.set(Calendar.MILLISECOND, 0);

        // The loop includes the limit itself. For example, starting at 22:10 gives 23:00 today
        // plus 24 hours on each of the next two days, 49 slots in all.
        while (!cursor.after(limit)) {
            TimeVO slot = TimeVO.createFrom(cursor.getTimeInMillis());
            // The comparison is strict, so a slot equal to the start time is left out.
            if (startTime == null || slot.timeStmap > startTime.timeStmap) {
                slots.add(slot);
            }
            cursor.add(Calendar.HOUR_OF_DAY, 1);
        }
    }

    /**
     * The dp value is converted to pixels and truncated to an int.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private View buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消", Color.parseColor("#999999"));
        cancel.setId(R.id.dialog_cancel_button);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barButton(context, "选择时间", Color.parseColor("#222222"));
        title.setId(R.id.dialog_title);
        TextView confirm = barButton(context, "确定", Color.parseColor("#F5A623"));
        confirm.setId(R.id.dialog_confirm_button);
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel, new LinearLayout.LayoutParams(dp(72), dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(dp(72), dp(48)));
        root.addView(bar);

        picker = new NumberPicker(context);
        picker.setId(R.id.timepicker);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // values can't be typed over.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // With no slots, for example when the start time is at or after the last offered hour, one
        // blank entry is shown and both the picker and confirm are disabled.
        if (slots.isEmpty()) {
            // Old labels are cleared before the range changes. Otherwise NumberPicker could index
            // an old, shorter label array while resizing.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setEnabled(false);
            confirm.setEnabled(false);
        } else {
            String[] labels = new String[slots.size()];
            int selected = 0;
            for (int i = 0; i < slots.size(); i++) {
                labels[i] = slots.get(i).getStrTime();
                // If no slot matches, selected stays 0, so the first hour is shown.
                if (selectTime != null && slots.get(i).timeStmap == selectTime.timeStmap) {
                    selected = i;
                }
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            // Labels are set after the range because NumberPicker rejects a label array shorter
            // than its range.
            picker.setDisplayedValues(labels);
            picker.setValue(selected);
        }
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView barButton(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return view;
    }

    private void confirm() {
        // Guards against an empty list even though confirm is disabled in that case.
        if (slots.isEmpty()) {
            return;
        }
        TimeVO chosen = slots.get(picker.getValue());
        if (listener != null) {
            listener.onTimeSelected(this, chosen);
        } else {
            dismiss();
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(TimeDialog dialog, TimeVO selected);
    }
}
