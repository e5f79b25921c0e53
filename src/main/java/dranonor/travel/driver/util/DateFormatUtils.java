/*
 * Converts between date text and Date or epoch milliseconds, using one of two fixed patterns in
 * the device's default locale.
 */
package dranonor.travel.driver.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文本与时间互转；withTime 为 true 时带时分（与日期选择控件显示的一致）。
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private DateFormatUtils() {
    }

    private static SimpleDateFormat formatOf(boolean withTime) {
        // A new formatter is made on every call, since SimpleDateFormat is not thread-safe.
        // Non-lenient parsing rejects impossible dates such as 2024-02-30 instead of rolling them
        // into March.
        SimpleDateFormat format = new SimpleDateFormat(withTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.getDefault());
        format.setLenient(false);
        return format;
    }

    /**
     * "2024-03-01" (or "2024-03-01 14:25" with time) to a Date; null for empty or unreadable text.
     */
    public static Date parseDate(String text, boolean withTime) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return formatOf(withTime).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatTime(long millis, boolean withTime) {
        // Uses the device's default time zone, so the same millis can give different text on
        // phones set to other zones.
        return formatOf(withTime).format(new Date(millis));
    }
}
