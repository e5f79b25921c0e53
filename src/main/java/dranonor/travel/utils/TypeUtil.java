/*
 * Unboxes or dereferences nullable values with a fallback, so callers can use a possibly null
 * String, Integer, Long or Double directly.
 */
package dranonor.travel.utils;

/**
 * 装箱类型与字符串的空值保护：null 转为 "" 或 0。
 */
public class TypeUtil {

    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    public static int getValue(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Same as getValue(Integer), but with a fallback chosen by the caller; for example
     * getValue(null, -1) returns -1.
     */
    public static int getValue(Integer value, int defValue) {
        return value == null ? defValue : value;
    }

    public static long getValue(Long value) {
        return value == null ? 0L : value;
    }

    public static double getValue(Double value) {
        return value == null ? 0D : value;
    }
}
