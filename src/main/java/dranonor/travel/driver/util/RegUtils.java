/*
 * Two phone-number checks of different strictness; both return false for null instead of throwing.
 */
package dranonor.travel.driver.util;

import java.util.regex.Pattern;

/**
 * 手机号校验。
 */
public class RegUtils {

    /** 大陆手机号：1 开头、第二位 3-9，共 11 位。 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 输入框里的号码：1 开头的 11 位数字。 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private RegUtils() {
    }

    /**
     * An 11-digit string starting with 12 passes isPhoneNumber but fails here, because the second
     * digit must be 3 to 9.
     */
    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
