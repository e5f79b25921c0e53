/*
 * Drives up to six wheels from one selected Calendar that is kept within min and max. The
 * constructor copies the bounds, inflates the builder's layout, finds or creates the wheels and
 * styles them. setDate then fills every wheel before the bottom-anchored dialog is built. Each
 * time a wheel settles, onWheelSelected rebuilds selected from all wheels, clamps it and refills
 * every adapter, so the month and day ranges follow the new year and month; only then is the
 * change listener told.
 */
package dranonor.travel.driver.widget.picker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

import dranonor.travel.driver.R;

/**
 * Date picker shown as a sheet at the bottom of the screen, built by {@link MyTimePickerBuilder}
 * from a custom layout whose WheelViews (ids year, month, day, hour, min, second) it drives; a
 * layout with none gets them added to its timepicker row. The
 * year, month and day wheels only offer dates inside the builder's range. Every settled wheel
 * tells the builder's OnTimeSelectChangeListener the selected date; the layout's own buttons
 * confirm and call dismiss().
 */
public class MyTimePickerView {

    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    /**
     * Indexes into wheels, WHEEL_IDS and the builder's arrays, all in the same order.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4, SECOND = 5;

    private final MyTimePickerBuilder builder;
    private final Dialog dialog;
    private final View contentView;
    /**
     * A slot stays null when the layout lacks its id, and every loop skips null slots.
     */
    private final WheelView[] wheels = new WheelView[6];

    private final Calendar min;
    private final Calendar max;
    /**
     * The shown date; every path that changes it runs clampSelected right after.
     */
    private final Calendar selected = Calendar.getInstance();

    MyTimePickerView(MyTimePickerBuilder builder) {
        this.builder = builder;

        // The bounds copy only millis, so later edits to the builder's calendars don't move them.
        min = Calendar.getInstance();
        if (builder.startDate != null) {
            min.setTimeInMillis(builder.startDate.getTimeInMillis());
        } else {
            min.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        max = Calendar.getInstance();
        if (builder.endDate != null) {
            max.setTimeInMillis(builder.endDate.getTimeInMillis());
        } else {
            max.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        contentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
        if (builder.customListener != null) {
            // Runs before the wheels are looked up, so the listener can bind buttons on the raw
            // layout.
            builder.customListener.customLayout(contentView);
        }
        View container = contentView.findViewById(R.id.timepicker);
        if (container != null) {
            container.setBackgroundColor(builder.backgroundColor);
        }
        boolean anyWheel = false;
        for (int i = 0; i < WHEEL_IDS.length; i++) {
            View v = contentView.findViewById(WHEEL_IDS[i]);
            if (v instanceof WheelView) {
                wheels[i] = (WheelView) v;
                anyWheel = true;
            }
        }
        // Wheels are added only when the layout has none at all and its timepicker is a
        // LinearLayout; a layout with some wheels keeps only those.
        if (!anyWheel && container instanceof LinearLayout) {
            // A layout that leaves the wheels out gets one per field in its timepicker row.
            LinearLayout row = (LinearLayout) container;
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < WHEEL_IDS.length; i++) {
                wheels[i] = new WheelView(builder.context);
                wheels[i].setId(WHEEL_IDS[i]);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                styleWheel(wheels[i], i);
                final int index = i;
                wheels[i].setOnItemSelectedListener(position -> onWheelSelected(index));
            }
        }
        // Hidden wheels still get adapters from setDate and are still read back in
        // onWheelSelected.
        setType(builder.type);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and full width give the sheet look;
            // the layout draws its own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void styleWheel(WheelView wheel, int index) {
        wheel.setCyclic(false);
        wheel.setTextSize(builder.contentTextSize);
        wheel.setTextColorCenter(builder.textColor);
        wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(builder.itemVisibleCount);
        // textXOffset and labels need an entry for each index 0..5.
        wheel.setTextXOffset(builder.textXOffset[index]);
        // The wheel shows its label beside the selected item only.
        wheel.setLabel(builder.labels[index]);
    }

    /**
     * Shows only the wheels whose flag is true (year, month, day, hour, minute, second).
     */
    public void setType(boolean[] type) {
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Moves the wheels to date, clamped into the range.
     */
    public void setDate(Calendar date) {
        // Only the millis are copied, so the caller's calendar is never changed.
        selected.setTimeInMillis(date.getTimeInMillis());
        clampSelected();
        updateWheels();
    }

    /**
     * The date the wheels show.
     */
    public Date getDate() {
        // Calendar.getTime returns a new Date, so callers can't alter selected through it.
        return selected.getTime();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void clampSelected() {
        // A date before min becomes exactly min, time of day included.
        if (selected.before(min)) {
            selected.setTimeInMillis(min.getTimeInMillis());
        } else if (selected.after(max)) {
            selected.setTimeInMillis(max.getTimeInMillis());
        }
    }

    private int lowest(int field) {
        switch (field) {
            case YEAR:
                return min.get(Calendar.YEAR);
            case MONTH:
                // For example, if min falls in month 3 of its year, the month wheel runs 3..12
                // while selected is in that year and 1..12 otherwise.
                return selected.get(Calendar.YEAR) == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
            case DAY:
                return sameMonth(selected, min) ? min.get(Calendar.DAY_OF_MONTH) : 1;
            // Hour, minute and second aren't narrowed; a time outside the range is pulled in by
            // clampSelected instead.
            default:
                return 0;
        }
    }

    private int highest(int field) {
        switch (field) {
            case YEAR:
                return max.get(Calendar.YEAR);
            case MONTH:
                return selected.get(Calendar.YEAR) == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
            case DAY:
                // Outside max's month, the day wheel ends at the month's true length, such as 30
                // for April or 28 or 29 for February.
                return sameMonth(selected, max) ? max.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private static boolean sameMonth(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    private int valueOf(int field) {
        switch (field) {
            case YEAR:
                return selected.get(Calendar.YEAR);
            case MONTH:
                // Calendar months are 0-based, while the wheels show 1..12.
                return selected.get(Calendar.MONTH) + 1;
            case DAY:
                return selected.get(Calendar.DAY_OF_MONTH);
            case HOUR:
                return selected.get(Calendar.HOUR_OF_DAY);
            case MIN:
                return selected.get(Calendar.MINUTE);
            default:
                return selected.get(Calendar.SECOND);
        }
    }

    private void updateWheels() {
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int low = lowest(i);
            // A fresh adapter each time, so the range follows selected's current year and month.
            wheels[i].setAdapter(new NumericAdapter(low, highest(i)));
            // The item index is the value's offset from the range's lowest value; for example, day
            // 20 with days starting at 15 is item 5.
            wheels[i].setCurrentItem(valueOf(i) - low);
        }
    }

    private void onWheelSelected(int changed) {
        // Read the wheels in order, so a later field is re-clamped after an earlier one moved.
        int year = readWheel(YEAR);
        int month = readWheel(MONTH);
        int day = readWheel(DAY);
        Calendar next = Calendar.getInstance();
        // Cleared so no leftover day from today can roll the month when it is set, as the 31st
        // would push month 4 into month 5.
        next.clear();
        next.set(Calendar.YEAR, year);
        next.set(Calendar.MONTH, month - 1);
        // A day past the new month's end is cut back; for example, the 31st moved to month 4
        // becomes the 30th.
        day = Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH));
        next.set(year, month - 1, day, readWheel(HOUR), readWheel(MIN), readWheel(SECOND));
        selected.setTimeInMillis(next.getTimeInMillis());
        // Wheels read from old adapters can produce a date outside the bounds. For example, moving
        // the year to min's year while the month wheel still shows 1 gives a month below min's, so
        // the date is clamped before the wheels are refilled.
        clampSelected();
        updateWheels();
        if (builder.timeSelectChangeListener != null) {
            // The listener gets the clamped date after the wheels are refilled.
            builder.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private int readWheel(int field) {
        WheelView wheel = wheels[field];
        if (wheel == null || wheel.getAdapter() == null) {
            // With no wheel or no adapter, the field keeps selected's current value.
            return valueOf(field);
        }
        Object item = wheel.getAdapter().getItem(wheel.getCurrentItem());
        return item instanceof Integer ? (Integer) item : valueOf(field);
    }

    /**
     * Whole numbers from low to high inclusive.
     */
    static class NumericAdapter implements WheelAdapter<Integer> {
        private final int low;
        private final int high;

        NumericAdapter(int low, int high) {
            this.low = low;
            // An inverted range collapses to the single value low, so the count is never below 1.
            this.high = Math.max(low, high);
        }

        @Override
        public int getItemsCount() {
            return high - low + 1;
        }

        @Override
        public Integer getItem(int index) {
            // Out-of-range indexes are clamped to the ends; for example, with low 3 and high 12,
            // item 0 is 3 and item 20 is 12.
            return low + Math.max(0, Math.min(index, high - low));
        }

        @Override
        public int indexOf(Integer o) {
            return o - low;
        }
    }
}
