/*
 * Lets the user step backwards and forwards through months or through Monday-to-Sunday weeks, and
 * reports each change to a DateListener. Month state is a full yyyy-MM-dd date in currentMonth,
 * shown as its first seven characters. Week state is a pair of yyyy.MM.dd strings. The base
 * values, taken from today at construction, stop forward steps past the current month or week,
 * while backward steps have no limit. setMode converts between the two states. Left and right
 * clicks go through onClick to goPrevious or goNext, which update the label and notify the
 * listener with dash-formatted dates.
 */
package dranonor.travel.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class SwitchTable extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout leftView;
    private RelativeLayout rightView;

    private TextView titleView;
    private TextView dateText;

    //yyyy-MM-dd
    private String currentMonth;


    /**
     * Monday of the shown week in yyyy.MM.dd form; every method that moves it also sets endDay to
     * six days later.
     */
    private String startDay;
    //yyyy.MM.dd
    private String endDay;

    /**
     * Snapshot of today's month, week start and week end taken in initView; goNext compares
     * against the first two to refuse moving into the future.
     */
    private String baseMonth;
    private String baseStartDay;
    private String baseEndDay;

    private DateListener dateListener;

    /**
     * These are instance constants rather than static ones, so reading them needs a SwitchTable
     * reference. setMode treats any value other than MODE_MONTH as week mode.
     */
    public final int MODE_WEEK = 0;
    public final int MODE_MONTH = 1;

    private int mode = MODE_MONTH;//0==week 1==month

    private String dashPattern = "yyyy-MM-dd";
    private String dotPattern = "yyyy.MM.dd";

    public SwitchTable(Context context) {
        this(context, null);
    }

    public SwitchTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchTable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch_table, null);
        leftView = (RelativeLayout) view.findViewById(R.id.rl_left);
        rightView = (RelativeLayout) view.findViewById(R.id.rl_right);

        titleView = (TextView) view.findViewById(R.id.tv_text1);
        dateText = (TextView) view.findViewById(R.id.tv_text2);

        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        addView(view);

        Date now = new Date();

        currentMonth = baseMonth = formatDate(now, dashPattern);

        titleView.setText("0.0");
        dateText.setText(currentMonth.substring(0, 7));

        // The week range and its base copy both start from the Monday of today's week, so week
        // mode is ready even though the widget opens in month mode.
        startDay = baseStartDay = weekStartOf(parseDate(currentMonth, dashPattern));
        endDay = baseEndDay = addDays(startDay, 6);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Compares m against the previous mode, which is only assigned at the end, to decide whether
     * state must be converted. The listener fires even when the mode does not change, so calling
     * setMode with the current mode acts as a refresh.
     */
    public void setMode(int m) {
        if (m == MODE_MONTH) {
            if (mode == MODE_MONTH) {
                dateText.setText(currentMonth.substring(0, 7));
            } else {
                // Entering month mode from week mode takes the week's Monday in dash form, so
                // currentMonth keeps that Monday's day of month for later steps.
                currentMonth = formatDate(parseDate(startDay, dotPattern), dashPattern);
                dateText.setText(currentMonth.substring(0, 7));
            }


            if (dateListener != null) {
                dateListener.onDateChanged(titleView, currentMonth.substring(0, 7));
            }
        } else {
            if (mode == MODE_MONTH) {
                // Entering week mode from month mode takes the week that contains currentMonth's
                // date.
                startDay = weekStartOf(parseDate(currentMonth, dashPattern));
                endDay = addDays(startDay, 6);
                dateText.setText("(" + startDay + " - " + endDay + ")");
            } else {
                dateText.setText("(" + startDay + " - " + endDay + ")");
            }


            if (dateListener != null) {
                dateListener.onRangeChanged(titleView, toDashFormat(startDay), toDashFormat(endDay));
            }
        }

        mode = m;
    }

    /**
     * Returns the Monday on or before the given date in yyyy.MM.dd, treating weeks as Monday to
     * Sunday whatever the locale's first weekday. Example: a Sunday gets offset -6, back to the
     * Monday six days earlier, and a Thursday gets -3.
     */
    private String weekStartOf(Date today) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        String todayStr = formatDate(today, dotPattern);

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

        return formatDate(cal.getTime(), dotPattern);
    }

    public String getMonth() {
        return currentMonth.substring(0, 7);
    }

    /**
     * Expects a yyyy-MM-dd string. Resetting to day 1 and then to getActualMaximum gives the last
     * day of that month, returned in yyyy-MM-dd.
     */
    public String monthEndOf(String month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cal = Calendar.getInstance();
        cal.setTime(parseDate(month, dashPattern));

        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));

        return sdf.format(cal.getTime());
    }

    public String getStartDay() {
        return startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Assumes the hosting Context is a BaseActivity. While it reports button buffering, the
        // click is still passed to the analytics tracker, but navigation is skipped.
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
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String formatDate(Date date, String p) {
        SimpleDateFormat sdf = new SimpleDateFormat(p);
        String dateString = sdf.format(date);

        return dateString;
    }

    /**
     * Returns null when the string does not match the pattern; the exception is only printed.
     */
    private Date parseDate(String date, String p) {
        SimpleDateFormat sdf = new SimpleDateFormat(p);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Calendar.add clamps the day, so day 31 moved into a 30-day month becomes 30 and stays 30 for
     * later steps; the result is in yyyy-MM-dd.
     */
    private String addMonths(Date date, int month) {
        Calendar cld = Calendar.getInstance();
        cld.setTime(date);
        cld.add(Calendar.MONTH, month);
        return formatDate(cld.getTime(), dashPattern);
    }

    /**
     * Takes and returns yyyy.MM.dd strings; adding to DAY_OF_YEAR rolls across month and year
     * boundaries.
     */
    private String addDays(String date, int days) {
        Date d = parseDate(date, dotPattern);

        Calendar cld = Calendar.getInstance();
        cld.setTime(d);
        cld.add(Calendar.DAY_OF_YEAR, days);
        return formatDate(cld.getTime(), dotPattern);
    }

    private void goNext() {
        if (mode == MODE_MONTH) {
            // Only the yyyy-MM prefix is compared, which blocks moving past the month of
            // construction; the toast takes the place of a listener call.
            if (currentMonth.substring(0, 7).equals(baseMonth.substring(0, 7))) {
                ToastUtil.getInstance().show(R.string.no_more_new_data);
                return;
            }

            currentMonth = addMonths(parseDate(currentMonth, dashPattern), 1);
            dateText.setText(currentMonth.substring(0, 7));

            if (dateListener != null) {
                dateListener.onDateChanged(titleView, currentMonth.substring(0, 7));
            }
        } else {
            // Weeks move in exact seven-day steps from baseStartDay, so forward steps land exactly
            // on it and stop at the current week.
            if (startDay.equals(baseStartDay)) {
                ToastUtil.getInstance().show(R.string.no_more_new_data);
                return;
            }

            // The new start is the day after the old end, and the end is then recomputed six days
            // later, so the range stays seven days long.
            startDay = addDays(endDay, 1);
            endDay = addDays(startDay, 6);

            dateText.setText("(" + startDay + " - " + endDay + ")");

            if (dateListener != null) {
                dateListener.onRangeChanged(titleView, toDashFormat(startDay), toDashFormat(endDay));
            }
        }
    }

    private void goPrevious() {
        if (mode == MODE_MONTH) {
            currentMonth = addMonths(parseDate(currentMonth, dashPattern), -1);
            dateText.setText(currentMonth.substring(0, 7));

            if (dateListener != null) {
                dateListener.onDateChanged(titleView, currentMonth.substring(0, 7));
            }
        } else {
            // The previous week ends the day before the old start, so endDay must be computed from
            // startDay before startDay is overwritten.
            endDay = addDays(startDay, -1);
            startDay = addDays(endDay, -6);

            dateText.setText("(" + startDay + " - " + endDay + ")");

            if (dateListener != null) {
                dateListener.onRangeChanged(titleView, toDashFormat(startDay), toDashFormat(endDay));
            }
        }
    }

    /**
     * Listeners receive yyyy-MM-dd while the label shows yyyy.MM.dd, and this converts the one
     * into the other.
     */
    public String toDashFormat(String dateDotStr) {
        return formatDate(parseDate(dateDotStr, dotPattern), dashPattern);
    }

    public void setDateListener(DateListener listener) {
        dateListener = listener;
    }

    /**
     * onDateChanged carries a yyyy-MM month in month mode, and onRangeChanged carries yyyy-MM-dd
     * start and end dates in week mode. Both pass titleView so the listener can write a value into
     * it.
     */
    public interface DateListener {
        void onDateChanged(TextView view, String date);

        void onRangeChanged(TextView view, String start, String end);
    }
}
