/*
 * Collects picker settings in package-private fields that MyTimePickerView's constructor reads
 * directly; every setter stores its value and returns the builder for chaining. Nothing is checked
 * here, so the picker gets whatever the fields hold when build() runs. The six-element arrays are
 * indexed year, month, day, hour, minute, second, which matches the picker's wheel order.
 */
package dranonor.travel.driver.widget.picker;

import android.content.Context;
import android.support.annotation.LayoutRes;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Settings for a {@link MyTimePickerView}: the date range and start date, which wheels show
 * (year, month, day, hour, minute, second), the labels, the look of the wheels and the custom
 * layout holding them. build() makes the picker; it is not shown until show().
 */
public class MyTimePickerBuilder {

    final Context context;
    final OnTimeSelectListener timeSelectListener;
    OnTimeSelectChangeListener timeSelectChangeListener;

    /**
     * Kept by reference; the picker copies their millis when it is built, so later changes to
     * these calendars don't reach a built picker.
     */
    Calendar date;
    Calendar startDate;
    Calendar endDate;

    /**
     * Must be set before build(), which inflates it.
     */
    @LayoutRes int layoutRes;
    CustomListener customListener;

    /**
     * The default shows year, month and day only; an array shorter than six hides the wheels past
     * its end.
     */
    boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * Each wheel shows its label beside the selected item.
     */
    String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};
    /**
     * Per-wheel horizontal text offsets, all 0 by default.
     */
    int[] textXOffset = new int[6];

    /**
     * ARGB ints: an opaque white background and opaque black selected text.
     */
    int backgroundColor = 0xFFFFFFFF;
    int textColor = 0xFF000000;
    int contentTextSize = 18;
    float lineSpacingMultiplier = 1.6f;
    int itemVisibleCount = 9;
    boolean centerLabel = true;

    /**
     * @param listener kept for a layout that reports the final choice through the picker; the
     *                 custom layouts used here confirm by themselves
     */
    public MyTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /**
     * Told the selected date each time a wheel settles.
     */
    public MyTimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Background colour of the wheels' container (R.id.timepicker).
     */
    public MyTimePickerBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Colour of the selected item's text.
     */
    public MyTimePickerBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * The date selected when the picker opens; clamped into the range.
     */
    public MyTimePickerBuilder setDate(Calendar date) {
        // Stored as given; null at build time means today.
        this.date = date;
        return this;
    }

    /**
     * Either end may be null, and the picker then falls back to its built-in limit for that end.
     */
    public MyTimePickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * The layout holding the wheels (ids year, month, day, hour, min, second inside timepicker);
     * listener gets the inflated view before the wheels are set up.
     */
    public MyTimePickerBuilder setLayoutRes(@LayoutRes int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    /**
     * Item text size in sp.
     */
    public MyTimePickerBuilder setContentTextSize(int sizeSp) {
        this.contentTextSize = sizeSp;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute, second show.
     */
    public MyTimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public MyTimePickerBuilder setLabel(String year, String month, String day, String hour, String min, String second) {
        // Replaces all six labels at once.
        this.labels = new String[]{year, month, day, hour, min, second};
        return this;
    }

    public MyTimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public MyTimePickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public MyTimePickerBuilder setTextXOffset(int year, int month, int day, int hour, int min, int second) {
        this.textXOffset = new int[]{year, month, day, hour, min, second};
        return this;
    }

    /**
     * true asks for the label beside the selected item only, false beside every item. The
     * WheelView in use draws it beside the selected item either way.
     */
    public MyTimePickerBuilder setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public MyTimePickerView build() {
        // Each call makes a new picker with its own dialog and a fresh inflation of the layout.
        return new MyTimePickerView(this);
    }

    /**
     * Told the final choice by a layout that confirms through the picker.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Gets the custom layout's root once inflated, to bind its views.
     */
    public interface CustomListener {
        void customLayout(View v);
    }
}
