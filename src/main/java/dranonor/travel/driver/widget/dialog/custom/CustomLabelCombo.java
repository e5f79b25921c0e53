/*
 * A form row that shows a label, a read-only value and an arrow, and on a tap walks the user
 * through the platform date and time pickers. A picked moment flows from pickDate, through
 * pickTime when withTime is set, into onPicked, which stores it, formats it into the value view
 * and notifies the callback. Linked combos read each other's picked field to bound the date
 * picker. setRelation links one way only, so both combos must be linked for both ends to be
 * bounded.
 */
package dranonor.travel.driver.widget.dialog.custom;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 带标签的选择项: a label on the left (android:text) and the chosen value on the right
 * (android:hint shows while empty). A tap picks a date, or a date and then a time of day when the
 * layout sets android:inputType="datetime" (or "time"). The picked moment is shown here
 * ("yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with a time) and is then passed to the clickCallBack if one
 * is set. Two combos related to each other by setRelation are the two ends of a range: the one
 * placed first in their parent is the start, and once one end is picked the other's picker offers
 * no day on the wrong side of it. A combo related to itself has no bound.
 */
public class CustomLabelCombo extends LinearLayout {

    private final TextView labelView;
    private final TextView valueView;
    /**
     * Read once from android:inputType; it decides both whether pickTime runs and which format
     * onPicked uses.
     */
    private final boolean withTime;

    /**
     * Defaults to this, which pickDate treats as having no partner, so no bound is applied.
     */
    private CustomLabelCombo relation = this;
    /** The picked moment, 0 while nothing is picked. */
    private long picked;
    private clickCallBack callBack;

    public CustomLabelCombo(Context context) {
        this(context, null);
    }

    public CustomLabelCombo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLabelCombo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minHeight given in the layout is kept; only 0 is replaced by 50dp.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(50));
        }

        labelView = new TextView(context);
        labelView.setTextColor(Color.parseColor("#222222"));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The label has a fixed 110dp width and the value takes the remaining width by weight 1,
        // so the values of stacked rows line up.
        addView(labelView, new LayoutParams(dp(110), ViewGroup.LayoutParams.WRAP_CONTENT));

        valueView = new TextView(context);
        valueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        valueView.setTextColor(Color.parseColor("#222222"));
        valueView.setHintTextColor(Color.parseColor("#BBBBBB"));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(valueView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.parseColor("#BBBBBB"));
        addView(arrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        labelView.setText(CustomLabelEditView.readTextAttr(context, attrs, android.R.attr.text));
        valueView.setHint(CustomLabelEditView.readTextAttr(context, attrs, android.R.attr.hint));
        withTime = readWithTime(context, attrs);

        setClickable(true);
        setOnClickListener(v -> pickDate());
    }

    /**
     * With no attrs or no inputType the class is TYPE_NULL, so the result is false; a date-only
     * inputType is false too.
     */
    private static boolean readWithTime(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return false;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        try {
            int type = a.getInt(0, InputType.TYPE_NULL);
            int variation = type & InputType.TYPE_MASK_VARIATION;
            return (type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_DATETIME
                    && variation != InputType.TYPE_DATETIME_VARIATION_DATE;
        } finally {
            a.recycle();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The other end of this combo's range (this one itself: no range).
     */
    public void setRelation(CustomLabelCombo relation) {
        // Null means unlinked, the same as passing this.
        this.relation = relation == null ? this : relation;
    }

    public void setOnclickCallBAck(clickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置显示的值
     */
    public void setMianText(String text) {
        valueView.setText(text);
    }

    /**
     * The value shown, "" when none.
     */
    public String getDisplayText() {
        return valueView.getText().toString();
    }

    private void pickDate() {
        // Opens on today; both picker callbacks reuse this calendar and overwrite its fields with
        // the chosen values.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            // Time of day is zeroed so a date-only pick means midnight of that day; pickTime then
            // fills in hour and minute, and seconds stay 0.
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (withTime) {
                pickTime(calendar);
            } else {
                onPicked(calendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A bound applies only when a partner exists and already has a moment picked.
        if (relation != this && relation.picked != 0) {
            ViewGroup parent = (ViewGroup) getParent();
            // The later child in a shared parent is the range's end and gets the partner's moment
            // as its minimum. In every other case, including different parents, the partner's
            // moment becomes this picker's maximum.
            if (parent == relation.getParent() && parent.indexOfChild(this) > parent.indexOfChild(relation)) {
                dialog.getDatePicker().setMinDate(relation.picked);
            } else {
                dialog.getDatePicker().setMaxDate(relation.picked);
            }
        }
        dialog.show();
    }

    private void pickTime(final Calendar calendar) {
        // Opens in 24-hour form on the current hour and minute, not on an earlier pick.
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            onPicked(calendar);
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    private void onPicked(Calendar calendar) {
        // Stored before the callback runs, so a partner combo opened later already sees this
        // bound.
        long time = calendar.getTimeInMillis();
        picked = time;
        String pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        // Formatted in the default locale on each call; for example, hour 9 and minute 5 show
        // their time part as 09:05.
        setMianText(new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime()));
        if (callBack != null) {
            callBack.onTimeSelected(time);
        }
    }

    /**
     * Reports each completed pick; a date and time combo reports only after the time is set.
     */
    public interface clickCallBack {
        void onTimeSelected(long time);
    }
}
