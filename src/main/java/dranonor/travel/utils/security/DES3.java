/*
 * Encrypts and decrypts raw bytes with Triple DES (DESede) under the KEY constant. toKeyBytes
 * widens or cuts that key to the 24 bytes a DESede key needs. Failures are logged and return null.
 */
package dranonor.travel.utils.security;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import dranonor.travel.utils.Logger;

/**
 * DES3加解密
 */
public class DES3 {

    static {
        // Logger.tag is shared static state, so this value lasts only until another class assigns
        // it.
        Logger.tag = "DES3";
    }

    private static final String ALGORITHM = "DESede";
    private static final String KEY = "DES3_KEY_PLACEHOLDER";

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data) {
        try {
            SecretKeySpec newKey = new SecretKeySpec(toKeyBytes(KEY), ALGORITHM);
            Cipher cp = Cipher.getInstance(ALGORITHM);
            cp.init(Cipher.ENCRYPT_MODE, newKey);
            return cp.doFinal(data);
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }


    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data) {
        try {
            SecretKeySpec newKey = new SecretKeySpec(toKeyBytes(KEY), ALGORITHM);
            Cipher cp = Cipher.getInstance(ALGORITHM);
            cp.init(Cipher.DECRYPT_MODE, newKey);
            return cp.doFinal(data);
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Copies the UTF-8 bytes of ks into a 24-byte array. A 20-byte key fills the first 20 bytes
     * and leaves the last 4 zero, a 30-byte key keeps only its first 24, and a 24-byte key takes
     * the else branch and is copied whole.
     */
    public static byte[] toKeyBytes(String ks) throws UnsupportedEncodingException {
        byte[] keys = new byte[24];
        byte[] temp = ks.getBytes("UTF-8");

        if (keys.length > temp.length) {
            System.arraycopy(temp, 0, keys, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, keys, 0, keys.length);
        }

        return keys;
    }

}
