/*
 * Wraps RSA with Base64 text at the edges. Every public operation goes through crypt, which runs
 * one Cipher doFinal under the current TRANSFORMATION, and keys and data are encoded or decoded
 * with BASE64_FLAGS. setConfig changes both values for all later calls, so it must run before any
 * keys are parsed or data is handled. The encrypt and decrypt methods pair a public key with a
 * private key in either direction.
 */
package dranonor.travel.utils.security;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtils {
    /**
     * Parsed by parsePublicKey as X.509 bytes under the current BASE64_FLAGS, so the flags passed
     * to setConfig must still decode it.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCW/8qTJ2N9/InQmw71jR+dX9JzC4wXqlm1V4nkAD3qTLjyPA26xdJBs+1O/WrkhgSP+QpJZOEjeRdbg4llhS3E/ahHggeO9MfAptj1qVH02Uss0S3SwjHWYZLtbgD8Ft+jVMI2Mzs9ifxwGLcF/ssVG43xWksFbxZNnB0oMGpWgwIDAQAB";
    private static String TRANSFORMATION = "RSA/NONE/PKCS1Padding";
    /**
     * Starts at 0, which android.util.Base64 treats as its DEFAULT flags.
     */
    private static int BASE64_FLAGS;

    public static void setConfig(String transformation, int base64Flags) {
        TRANSFORMATION = transformation;
        BASE64_FLAGS = base64Flags;
    }

    /**
     * Returns null if no RSA provider exists. An unsupported keysize is not caught, so initialize
     * throws.
     */
    public static KeyPair generateKeyPair(int keysize) {
        KeyPair keyPair = null;

        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(keysize);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return keyPair;
    }

    /**
     * optMode goes straight to Cipher.init, so the callers' 1 and 2 are Cipher.ENCRYPT_MODE and
     * Cipher.DECRYPT_MODE. The whole input goes through one doFinal, so it must fit in a single
     * RSA block: with a 1024-bit key and PKCS#1 padding, at most 117 bytes can be encrypted. The
     * listed checked exceptions are printed and give null, while runtime exceptions propagate.
     */
    private static byte[] crypt(byte[] sourceData, Key key, int optMode) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(optMode, key);
            return cipher.doFinal(sourceData);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String encryptWithDefaultPublicKey(String data) {
        // Parses PUBLIC_KEY again on every call and encrypts the bytes of data in the platform
        // default charset.
        return android.util.Base64.encodeToString(crypt(data.getBytes(), parsePublicKey(PUBLIC_KEY), 1), BASE64_FLAGS);
    }

    public static String encryptByPublicKey(byte[] data, PublicKey key) {
        return android.util.Base64.encodeToString(crypt(data, key, 1), BASE64_FLAGS);
    }

    public static byte[] decryptByPrivateKey(String encryptedData, PrivateKey key) {
        // Text that cannot be decoded under the flags throws IllegalArgumentException, which is
        // not caught here.
        byte[] encryptData = android.util.Base64.decode(encryptedData, BASE64_FLAGS);
        return crypt(encryptData, key, 2);
    }

    public static String decryptByPrivateKeyToString(String encryptedData, PrivateKey key) {
        // Builds the string in the platform default charset, whereas
        // decryptByPrivateKeyWithCharset takes a named charset.
        return new String(decryptByPrivateKey(encryptedData, key));
    }

    public static String decryptByPrivateKeyWithCharset(String encryptedData, PrivateKey key, String charset) {
        try {
            return new String(decryptByPrivateKey(encryptedData, key), charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypting with the private key pairs only with decryptByPublicKey, which applies the
     * matching public key in decrypt mode.
     */
    public static String encryptByPrivateKey(byte[] data, PrivateKey key) {
        return android.util.Base64.encodeToString(crypt(data, key, 1), BASE64_FLAGS);
    }

    public static byte[] decryptByPublicKey(String encryptedData, PublicKey key) {
        byte[] encryptData = android.util.Base64.decode(encryptedData, BASE64_FLAGS);
        return crypt(encryptData, key, 2);
    }

    public static String decryptByPublicKeyToString(String encryptedData, PublicKey key) {
        return new String(decryptByPublicKey(encryptedData, key));
    }

    public static String decryptByPublicKeyWithCharset(String encryptedData, PublicKey key, String charset) {
        try {
            return new String(decryptByPublicKey(encryptedData, key), charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The decoded bytes must form an X.509 SubjectPublicKeyInfo structure. If the key factory
     * rejects them, the result is null.
     */
    public static PublicKey parsePublicKey(String key) {
        byte[] buffer = android.util.Base64.decode(key, BASE64_FLAGS);
        PublicKey publicKey = null;
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return publicKey;
    }

    /**
     * Works like parsePublicKey but expects PKCS#8-encoded private key bytes.
     */
    public static PrivateKey parsePrivateKey(String key) {
        byte[] buffer = android.util.Base64.decode(key, BASE64_FLAGS);
        PrivateKey privateKey = null;
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            privateKey = keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return privateKey;
    }
}
