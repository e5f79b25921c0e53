/*
 * Cleans ID card input by deleting every character that is not a digit or an X in either case;
 * length and checksum are not checked.
 */
package dranonor.travel.driver.util;

/**
 * 输入过滤。
 */
public class FilterUtils {

    private FilterUtils() {
    }

    /**
     * Keeps what an ID card number may hold: digits and the check letter X (either case), e.g.
     * "1101 0119-9001011234x" gives "110101199001011234x". Null gives "".
     */
    public static String filterIdCard(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[^0-9Xx]", "");
    }
}
