/*
 * Date helpers around SimpleDateFormat with a Chinese locale and the device's default time zone:
 * formatting, parsing, calendar field extraction, weekday names and duration hints. A new
 * formatter is built for each call. The friendly format compares calendar-day indices computed in
 * local time, so "today" and "tomorrow" follow local midnight rather than 24-hour spans.
 */
package dranonor.travel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化与解析（本地时区）。
 */
public class DateUtil {

    /**
     * Indexed by DAY_OF_WEEK minus 1, because Calendar numbers Sunday as 1 through Saturday as 7.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A fresh formatter per call means no formatter instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * 出发时间的友好显示：今天 14:30、明天 08:00，其它日期为 03月15日 14:30。
     */
    public static String format(long millis) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        // Day indices, not millisecond gaps: 00:30 tomorrow seen at 23:50 today gives a difference
        // of 1 and shows as tomorrow. Past days and days after tomorrow both fall through to the
        // month-day format.
        int dayDiff = dayIndex(target) - dayIndex(today);
        if (dayDiff == 0) {
            return "今天 " + format(millis, "HH:mm");
        } else if (dayDiff == 1) {
            return "明天 " + format(millis, "HH:mm");
        }
        return format(millis, "MM月dd日 HH:mm");
    }

    /**
     * 无法解析时返回 null。
     */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over instead of failing, and text left over after a parsed prefix is accepted.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static int getYear(Date date) {
        // date must be non-null; calendarOf passes it straight to Calendar.setTime.
        return calendarOf(date).get(Calendar.YEAR);
    }

    /**
     * 1 到 12。
     */
    public static int getMonth(Date date) {
        return calendarOf(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return calendarOf(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 周一 … 周日。
     */
    public static String getWeekName(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 时长提示，例如 "共2小时30分钟"；结束不晚于开始时返回含 "有误" 的提示。
     */
    public static String getTimeHint(long startMillis, long endMillis) {
        if (endMillis <= startMillis) {
            return "时间选择有误";
        }
        // Integer division drops partial minutes: 9,059,000 ms gives 150 minutes, then 2 hours and
        // 30 minutes, so "共2小时30分钟". Under an hour only minutes are shown, and under a minute
        // yields "共0分钟".
        long minutes = (endMillis - startMillis) / 60000;
        long hours = minutes / 60;
        minutes = minutes % 60;
        StringBuilder sb = new StringBuilder("共");
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb.toString();
    }

    /**
     * 比较起止日期，结束早于或等于开始（或任一为空）时返回含 "有误" 的提示。
     */
    public static String compareDates(Date start, Date end) {
        if (start == null || end == null) {
            return "时间选择有误";
        }
        return getTimeHint(start.getTime(), end.getTime());
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 自某个固定日起的天数，用来比较两个日期相差几天（与时区一致）。
     */
    private static int dayIndex(Calendar calendar) {
        // Adding the zone and DST offsets turns UTC millis into local wall-clock millis, then
        // flooring by 86,400,000 ms per day gives the day number; floor keeps instants before the
        // epoch right, so -1 ms maps to day -1 rather than 0.
        long local = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (int) Math.floor(local / 86400000D);
    }
}
