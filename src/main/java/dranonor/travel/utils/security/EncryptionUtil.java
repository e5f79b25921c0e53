/*
 * Offers static string helpers: an uppercase MD5 hex digest, Base64 encoding and decoding, and DES
 * and triple-DES encryption that delegate to the package's Base64, DES3 and DES classes.
 * Triple-DES output is wrapped as Base64 text, and decryption unwraps it before decrypting.
 */
package dranonor.travel.utils.security;

import android.text.TextUtils;

import java.security.MessageDigest;

import dranonor.travel.utils.Logger;

/**
 * 加密相关
 *
 */
public class EncryptionUtil {

    static {
        // Runs once when the class loads and overwrites the shared static Logger tag.
        Logger.tag = "EncryptionUtil";
    }

    /**
     * 默认加密key
     */
    private final static String DEFAULT_KEY = "DEFAULT_KEY_PLACEHOLDER";

    public static String md5Hex(String data) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};//用来将字节转换成 16 进制表示的字符
        try {
            byte[] strTemp = data.getBytes("UTF-8");
            //获取 MD5 摘要实例
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            mdTemp.update(strTemp);
            //进行哈希计算并返回结果
            byte[] md = mdTemp.digest();
            // A 16-byte MD5 digest gives 32 characters, two per byte.
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            //k 是 16进制字符的下标
            for (byte tmp : md) {
                //右移四位，取剩下的四位，就是高四位
                str[k++] = hexDigits[tmp >>> 4 & 0xf];
                //取 tmp 的低四位
                str[k++] = hexDigits[tmp & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            // Null input fails at getBytes and ends here, so the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * base64编码
     */
    public static String base64Encode(String str) {
        if (str == null) {
            return null;
        }
        // getBytes() uses the platform default charset, while decoding assumes UTF-8.
        return Base64.encode(str.getBytes());
    }

    /**
     * base64解码
     */
    public static String base64Decode(String str) {
        String str2 = null;
        // Both null and empty input return null.
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        try {
            byte[] Enbyte = Base64.decode(str);
            str2 = new String(Enbyte, "utf-8");
        } catch (Exception e) {
            Logger.error(e);
        }
        return str2;
    }


    /**
     * 3des加密算法
     */
    public static String des3Encrypt(String content) {
        // Null or empty content is returned as is, without encryption.
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        return Base64.encode(DES3.encrypt(content.getBytes()));
    }

    /**
     * 3des解密算法
     */
    public static String des3Decrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        byte[] decrypted = DES3.decrypt(Base64.decode(content));
        // Decoding uses the platform default charset.
        return decrypted == null ? null : new String(decrypted);
    }

    public static String desEncrypt(String key, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        return DES.encrypt(key, content);
    }

    public static String desDecrypt(String key, String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        return DES.decrypt(key, content);
    }
}
