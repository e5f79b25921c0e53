/*
 * Turns a byte count into a short size string with one decimal, stepping up one unit for every
 * factor of 1024.
 */
package dranonor.travel.utils;

import java.util.Locale;

/**
 * 文件大小显示。
 */
public class SizeUtils {

    /**
     * 字节数转为 B / K / M / G，保留一位小数，例如 1536 得到 "1.5K"。
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024D;
        if (value < 1024) {
            // A fixed locale keeps the decimal mark the same whatever the device's language
            // setting.
            return String.format(Locale.CHINA, "%.1fK", value);
        }
        value /= 1024D;
        if (value < 1024) {
            return String.format(Locale.CHINA, "%.1fM", value);
        }
        // Values of 1024 M or more are shown in G; for example 3221225472 bytes is 3072 M, and
        // dividing by 1024 gives "3.0G".
        return String.format(Locale.CHINA, "%.1fG", value / 1024D);
    }
}
