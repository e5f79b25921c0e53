/*
 * Static helpers that format a timestamp in milliseconds and split a duration in milliseconds into
 * whole hours and leftover minutes.
 */
package dranonor.travel.driver.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与时长拆分（毫秒）。
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Formats a time in milliseconds with the pattern, in the phone's time zone.
     */
    public static String formatTime(long millis, String pattern) {
        // A new SimpleDateFormat on each call, since that class is not thread-safe; an invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Whole hours of a duration in milliseconds: 5400000 (1.5 h) gives 1.
     */
    public static long getHourPart(long millis) {
        return millis / 3600000L;
    }

    /**
     * Minutes left over after the whole hours: 5400000 (1.5 h) gives 30.
     */
    public static long getMinutePart(long millis) {
        // Seconds are dropped: 3 h 59 min 59 s (14399000) gives 59.
        return millis / 60000L % 60;
    }
}
