/*
 * Shows a date picker dialog where the user picks either a month or a start-to-end day range, and
 * reports the choice to a SelectorListener. The constructor settles the bounds, builds and shows
 * the picker, and then checks the mode box so month mode is applied first. ButterKnife binds the
 * custom layout in onCustomViewCreated, and the text updates right after show depend on that
 * binding. Each wheel change is written into startMillis or endMillis, depending on which row is
 * selected. Confirm reports startMillis alone in month mode, or the checked pair in day mode.
 */
package dranonor.travel.driver.module.order.bill;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import dranonor.travel.driver.R;
import dranonor.travel.driver.widget.picker.MyTimePickerBuilder;
import dranonor.travel.driver.widget.picker.MyTimePickerView;
import dranonor.travel.utils.ToastUtil;

public class DayRangeSelectorDialog {

    public static final long DEFAULT_RANGE_DAYS = 30;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which fits in an int before it is widened to long.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * ARGB values: the selected colour marks the active row's underline, and the unselected one is
     * used for the other underline and the picker background.
     */
    public static final int COLOR_SELECTED = 0xfff9d230;
    public static final int COLOR_UNSELECTED = 0xfff3f4f4;

    private final Activity activity;
    private final MyTimePickerView pickerView;
    private final SelectorListener listener;

    /**
     * Current bounds in epoch milliseconds. They are changed by wheel scrolls, by switching to day
     * mode, and by the zero default in the constructor.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Date the wheels open on; 0 means open on startMillis.
     */
    private long initialMillis;

    private MyTimePickerBuilder pickerBuilder;

    @BindView(R.id.dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.line_start)
    View mLineStart;
    @BindView(R.id.ll_start)
    ViewGroup mLlStart;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.line_end)
    View mLineEnd;
    @BindView(R.id.ll_end)
    ViewGroup mLlEnd;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.year)
    WheelView mYear;
    @BindView(R.id.month)
    WheelView mMonth;
    @BindView(R.id.day)
    WheelView mDay;
    @BindView(R.id.hour)
    WheelView mHour;
    @BindView(R.id.min)
    WheelView mMin;
    @BindView(R.id.second)
    WheelView mSecond;
    @BindView(R.id.timepicker)
    LinearLayout mTimepicker;
    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.dialog_confirm_button)
    TextView mDialogConfirmButton;
    @BindView(R.id.dialog_cancel_button)
    TextView mDialogCancelButton;
    @BindView(R.id.cb_filter_type)
    CheckBox cbFilterType;
    @BindView(R.id.ll_range_start_end)
    LinearLayout llRangeStartEnd;


    public DayRangeSelectorDialog(Activity activity, long startMillis,
                                  long endMillis, long initialMillis, SelectorListener listener) {

        this.listener = listener;
        this.activity = activity;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.initialMillis = initialMillis;

        // A start of 0 becomes today's midnight in the device's default time zone; the end is kept
        // as given.
        if (this.startMillis == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            this.startMillis = calendar.getTimeInMillis();
        }

        // pickerBuilder must exist before build, so initPicker has to run first.
        this.initPicker();

        this.pickerView = pickerBuilder.build();
        this.pickerView.show();

        setStartText(formatDate(new Date(this.startMillis)));
        setEndText(formatDate(new Date(this.endMillis)));


        // Month mode shows only the year and month wheels and hides the range row, leaving
        // startMillis unchanged. Confirm then reports startMillis alone.
        cbFilterType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbFilterType.setText("按月选择");
                pickerView.setType(new boolean[]{true, true, false, false, false, false});//只显示 年月 组件
                llRangeStartEnd.setVisibility(View.INVISIBLE);
            } else {
                cbFilterType.setText("按日选择");
                //如果切换为按天选择，设置为最近一周
                Calendar calendar = Calendar.getInstance();
                // Day mode shows end minus 7 days, clamped to startMillis. For example, an end on
                // the 20th shows the 13th. This updates startMillis, the text and the wheels.
                calendar.setTimeInMillis(this.endMillis);
                calendar.add(Calendar.DAY_OF_MONTH, -7);

                if (calendar.getTimeInMillis() < this.startMillis){
                    calendar.setTimeInMillis(this.startMillis);
                }

                this.startMillis = calendar.getTimeInMillis();
                setStartText(formatDate(calendar.getTime()));

                // Moves the wheels to the new start so they match the text; the start row stays
                // selected only if it already was.
                pickerView.setDate(calendar);
                pickerView.setType(new boolean[]{true, true, true, false, false, false});//只显示 年月日 组件 隐藏 时分秒 组件
                llRangeStartEnd.setVisibility(View.VISIBLE);
            }
            // Reports the toggle to the Sensors Data analytics SDK as a click.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        //默认按月选择 会触发上面的选择效果
        cbFilterType.setChecked(true);
    }

    /**
     * A new formatter is made on each call and uses the default time zone, so the text follows the
     * same local day as the Calendar math.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initPicker() {
        Calendar calendar = Calendar.getInstance();
        // The wheels open on initialMillis, or on startMillis when it is 0. This calendar and both
        // range limits are cut to midnight before they reach the builder.
        calendar.setTimeInMillis(initialMillis == 0 ? startMillis : initialMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startMillis);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endMillis);
        endDate.set(Calendar.HOUR_OF_DAY, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);

        // The final-select callback is onTimeSelected, but the dialog takes its values from
        // onDateSelected on every wheel change instead. The type array enables only the year,
        // month and day wheels.
        pickerBuilder = new MyTimePickerBuilder(activity, DayRangeSelectorDialog::onTimeSelected)
                .setTimeSelectChangeListener((OnTimeSelectChangeListener) this::onDateSelected)
                .setBackgroundColor(COLOR_UNSELECTED)
                .setTextColor(0xFF222222)
                .setDate(calendar)
                .setDateRange(startDate, endDate)
                .setLayoutRes(R.layout.dialog_selector_time_day_range, this::onCustomViewCreated)
                .setContentTextSize(18)
                .setType(new boolean[] {true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.2f)
                .setItemVisibleCount(7)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setCenterLabel(false);
    }

    /**
     * Whichever row is active receives the date, and its text is updated; the other bound is left
     * as it was.
     */
    private void onDateSelected(Date date) {
        if (isStartSelected()) {
            startMillis = date.getTime();
            setStartText(formatDate(date));
        } else {
            endMillis = date.getTime();
            setEndText(formatDate(date));
        }
    }

    public boolean isStartSelected() {
        // Reads the start text view's own selected state; selectStartOrEnd sets selection on the
        // row layouts, not on this view directly.
        return this.mTvStartTime.isSelected();
    }

    public void setStartText(String content) {
        this.mTvStartTime.setText(String.format("%s", content));
    }

    public void setEndText(String content) {
        this.mTvEndTime.setText(String.format("%s", content));
    }

    /**
     * Gives one row the selected state and the selected underline colour, and the other row the
     * unselected ones, so exactly one bound is active.
     */
    public void selectStartOrEnd(boolean selectIsStart) {
        if (selectIsStart) {
            //标记开始日期
            this.mLlStart.setSelected(true);
            this.mLlEnd.setSelected(false);
            this.mLineStart.setBackgroundColor(COLOR_SELECTED);
            this.mLineEnd.setBackgroundColor(COLOR_UNSELECTED);
        } else {
            //标记结束日期
            this.mLlStart.setSelected(false);
            this.mLlEnd.setSelected(true);
            this.mLineStart.setBackgroundColor(COLOR_UNSELECTED);
            this.mLineEnd.setBackgroundColor(COLOR_SELECTED);
        }
    }

    /**
     * Builds the calendar in the default time zone and moves the wheels without changing the
     * stored bounds.
     */
    private void setPickerDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        pickerView.setDate(calendar);
    }

    private void onCustomViewCreated(View v) {
        // Binds the fields and click handlers to the picker's custom layout, then selects the
        // start row so the first wheel changes edit startMillis.
        ButterKnife.bind(this, v);

        selectStartOrEnd(true);
    }

    private Context getContext() {
        return activity;
    }

    private static void onTimeSelected(Date date, View v) {

    }

    @OnClick({R.id.dialog_cancel_button, R.id.space, R.id.dialog_confirm_button, R.id.ll_start, R.id.ll_end, 2131362113})
    public void onViewClicked(View view) {
        // Row taps choose which bound the wheels edit and move the wheels to it. Space and cancel
        // dismiss without calling the listener.
        switch (view.getId()) {
            case R.id.ll_start:
                //选择开始日期
                selectStartOrEnd(true);
                setPickerDate(startMillis);
                break;
            case R.id.ll_end:
                //选择结束日期
                selectStartOrEnd(false);
                setPickerDate(endMillis);
                break;
            case R.id.space:
            case R.id.dialog_cancel_button:
                pickerView.dismiss();
                break;
            case R.id.dialog_confirm_button:
                // A checked box means month mode, which reports only startMillis and ignores the
                // end.
                if (cbFilterType.isChecked()){
                    if (listener != null) {
                        listener.onDaySelected(startMillis);
                    }
                }else {

                    // Day mode rejects a start later than the end with a toast and keeps the
                    // dialog open; equal bounds pass.
                    if (startMillis > endMillis) {
                        ToastUtil.getInstance().show("结束时间不可早于开始时间");
                        return;
                    }

                    if (listener != null) {
                        listener.onRangeSelected(startMillis, endMillis);
                    }
                }

                // Dismisses only after the listener has been called, or straight away when there
                // is no listener.
                pickerView.dismiss();
                break;
        }
    }

    public interface SelectorListener {

        /**
         * 选择日 回调
         * @param daySelectedMillis 选中的日期
         */
        void onDaySelected(long daySelectedMillis);

        /**
         * @param startMillis start of the selected range
         * @param endMillis end of the selected range
         */
        void onRangeSelected(long startMillis, long endMillis);
    }
}
