/*
 * Shows a Monday-to-Sunday week as two dates in a year-month-day pattern with Chinese unit
 * characters, and lets the user step back or forward one week at a time. Dates are kept as
 * formatted strings, and each shift parses, moves and reformats them with Calendar. weekOffset
 * counts weeks relative to the current one and caps forward steps at zero. After each click that
 * passes the buffering check, onClick reports the start and end strings to the DateListener.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.ToastUtil;

public class TimeTable extends LinearLayout implements View.OnClickListener {
    private RelativeLayout leftView;
    private RelativeLayout rightView;

    private TextView dateText;

    /**
     * Both strings use the formatDate pattern, and every method that moves them keeps endDate six
     * days after startDate.
     */
    private String startDate;
    private String endDate;

    private DateListener dateListener;

    /**
     * Starts at 0 for the current week; goPrevious decrements it and goNext increments it, and it
     * is never above 0 once goNext returns.
     */
    private int weekOffset;

    public TimeTable(Context context) {
        this(context, null);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_time_table, null);

        leftView = (RelativeLayout) view.findViewById(R.id.rl_left);
        rightView = (RelativeLayout) view.findViewById(R.id.rl_right);

        dateText = (TextView)view.findViewById(R.id.tv_date);

        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        addView(view);

        Date now = new Date();

        // The initial range is the week containing today, from Monday to Sunday.
        startDate = weekBeginOf(now);
        endDate = shiftDateString(startDate, 6);

        dateText.setText(startDate + getResources().getString(R.string.to) + endDate);
    }

    /**
     * Uses a Monday-based mapping in which Sunday maps to -6 and Saturday to -5, so the result is
     * the Monday on or before today whatever the locale's first weekday.
     */
    private String weekBeginOf(Date today) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int offset = 0;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                offset = -6;
                break;
            case Calendar.TUESDAY:
                offset = -1;
                break;
            case Calendar.WEDNESDAY:
                offset = -2;
                break;
            case Calendar.THURSDAY:
                offset = -3;
                break;
            case Calendar.FRIDAY:
                offset = -4;
                break;
            case Calendar.SATURDAY:
                offset = -5;
                break;
            case Calendar.MONDAY:
                offset = 0;
                break;
        }

        cal.add(Calendar.DATE, offset);

        return formatDate(cal.getTime());
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Casts the Context to BaseActivity. While buttons are buffering, the click is tracked for
        // analytics and otherwise ignored.
        if (((BaseActivity) getContext()).isBtnBuffering()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            case R.id.rl_left:
                goPrevious();
                break;
            case R.id.rl_right:
                goNext();
                break;
        }

        // Runs after either branch, including when goNext refused to move, so the listener can
        // receive an unchanged range.
        if (dateListener != null) {
            dateListener.onDateChanged(startDate, endDate);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String dateString = sdf.format(date);

        return dateString;
    }

    /**
     * Returns null when the string does not match the pattern, after printing the exception.
     */
    private Date parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    private String shiftDateString(String date, int days) {
        Date d = parseDate(date);

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DATE, days);

        return formatDate(cal.getTime());
    }

    /**
     * Performs the same shift as shiftDateString but returns epoch milliseconds; formatMillis
     * turns such a value back into the display pattern.
     */
    private long addDaysToMillis(String date, int days) {
        Date d = parseDate(date);

        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(Calendar.DATE, days);

        return cal.getTimeInMillis();
    }

    private String formatMillis(long millis) {
        return formatDate(new Date(millis));
    }

    private void goNext() {
        // Increments first, then undoes the step if it would pass the current week. Example: at 0
        // it becomes 1, is reset to 0 and the toast shows with the dates unchanged. At -2 it
        // becomes -1 and the range moves one week later.
        weekOffset++;

        if (weekOffset > 0) {
            weekOffset = 0;

            ToastUtil.getInstance().show(R.string.no_more_new_data);

            return;
        }

        startDate = shiftDateString(endDate, 1);
        endDate = shiftDateString(startDate, 6);

        dateText.setText(startDate + getResources().getString(R.string.to) +  endDate);
    }

    private void goPrevious() {
        weekOffset--;

        // endDate is derived from the old startDate before startDate is overwritten; the reverse
        // order would shift by the wrong amount.
        endDate = shiftDateString(startDate, -1);
        startDate = shiftDateString(endDate, -6);

        dateText.setText(startDate + getResources().getString(R.string.to) +  endDate);
    }

    public void setDateListener(DateListener listener) {
        dateListener = listener;
    }

    public interface DateListener {
        void onDateChanged(String startDate, String endDate);
    }
}
