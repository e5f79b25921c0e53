/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding and carries the ciphertext as uppercase
 * hex. encrypt turns plaintext into ciphertext and then into hex through toHexString, and decrypt
 * reverses this through hexToBytes before the cipher runs. Both methods build the key and the IV
 * the same way, so a string only decrypts with the key that encrypted it.
 */
package dranonor.travel.utils.security;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {
    /*
     * 加密解密算法 DES
     */
    public static final String ALGORITHM = "DES";

    /**
     * A null source gives null. Any other failure is printed and also gives null, including a null
     * key or a key shorter than the 8 bytes DESKeySpec needs.
     */
    public static String encrypt(String key, String source) {
        if (source == null) {
            return null;
        }
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance(
                    ALGORITHM).generateSecret(dks);
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            return toHexString(cipher.doFinal(source.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On any failure, including odd-length or non-hex input from hexToBytes, the input string
     * comes back unchanged rather than null.
     */
    public static String decrypt(String key, String hexStr) {
        if (hexStr == null) {
            return null;
        }
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance(
                    ALGORITHM).generateSecret(dks);
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            return new String(cipher.doFinal(hexToBytes(hexStr.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
            return hexStr;
        }
    }

    private static String toHexString(byte[] buf) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; buf != null && i < buf.length; i++) {
            // Masking with 0xff maps a negative byte into 0..255, so -1 becomes 255 and prints as
            // "ff". A one-digit result such as 5 is padded to "05", so every byte takes exactly
            // two characters.
            int bt = buf[i] & 0xff;
            String hexStr = Integer.toHexString(bt);
            if (hexStr.length() == 1) {
                stringBuilder.append('0');
            }
            stringBuilder.append(hexStr);
        }
        return stringBuilder.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * Turns each pair of characters into one byte, so "0A1F" becomes {10, 31}. An odd length
     * cannot be split into pairs, so it throws.
     */
    private static byte[] hexToBytes(byte[] buffer) {
        int len = buffer.length;
        if (len % 2 != 0) {
            throw new IllegalArgumentException();
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < buffer.length; i += 2) {
            String hex = new String(buffer, i, 2);
            out[i / 2] = (byte) Integer.parseInt(hex, 16);
        }
        return out;
    }

}
