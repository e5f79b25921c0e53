/*
 * Wraps android.util.Base64: encoding uses NO_WRAP so the result stays on a single line, while
 * decoding uses the DEFAULT flags.
 */
package dranonor.travel.utils.security;

/**
 * Base64 编解码（标准字母表，不换行）。
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * 内容不是合法的 Base64 时抛出 IllegalArgumentException。
     */
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
