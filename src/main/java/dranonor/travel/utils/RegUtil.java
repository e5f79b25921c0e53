/*
 * One regex check for mainland-style mobile numbers.
 */
package dranonor.travel.utils;

import java.util.regex.Pattern;

/**
 * 正则校验。
 */
public class RegUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 1 开头的 11 位数字。
     */
    public static boolean isMobileNumber(String phone) {
        // matches requires the whole string to fit, so spaces or a +86 prefix fail.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
