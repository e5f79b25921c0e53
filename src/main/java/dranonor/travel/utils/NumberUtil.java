/*
 * Formats numbers to two decimals with half-up rounding through DecimalFormat; primitive, boxed
 * and string overloads all funnel into format(double, String). The fixed pattern always shows two
 * decimals, the trimmed one drops trailing zeros.
 */
package dranonor.travel.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字格式化（四舍五入到两位小数）。
 */
public class NumberUtil {

    private static final String FIXED = "0.00";
    private static final String TRIMMED = "0.##";

    /**
     * 固定两位小数，例如 12.5 得到 "12.50"。
     */
    public static String format(double value) {
        return format(value, true);
    }

    /**
     * 可为空的金额（如尚未算出的实时价），固定两位小数；null 按 0 处理。
     */
    public static String format(Double value) {
        return format(value == null ? 0 : value, true);
    }

    /**
     * @param fixed true 固定两位小数（12.5 得到 "12.50"），false 去掉末尾的 0（12.5 得到 "12.5"，3.0 得到 "3"）
     */
    public static String format(double value, boolean fixed) {
        return format(value, fixed ? FIXED : TRIMMED);
    }

    /**
     * 字符串形式的数字，固定两位小数；null 或无法解析时按 0 处理。
     */
    public static String format(String value) {
        return format(value, true);
    }

    /**
     * 字符串形式的数字；null 或无法解析时按 0 处理。
     */
    public static String format(String value, boolean fixed) {
        double d = 0;
        if (value != null) {
            try {
                // trim lets " 12.5 " parse; anything unparseable, including "" and "abc", becomes
                // 0, giving "0.00" or "0".
                d = Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                d = 0;
            }
        }
        return format(d, fixed);
    }

    /**
     * 按 DecimalFormat 的格式串格式化，例如 "0.00"。
     */
    public static String format(double value, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, e.g. 0.125 gives "0.13" instead of
        // "0.12". Symbols follow the default locale, so the decimal separator can differ by
        // device.
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }
}
