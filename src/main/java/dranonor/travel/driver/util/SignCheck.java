/*
 * Reads the certificate this app was signed with and compares its SHA-1 fingerprint with an
 * expected value. Both constructors compute the current fingerprint once, at construction, from
 * the first signature PackageManager reports. The expected value comes from the second constructor
 * or from setExpectedSha1. verifySignature compares the two after trimming. It returns false and
 * logs an error when no expected value was given.
 */
package dranonor.travel.driver.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 获取APK签名，并计算出 SHA-1 进行签名校验。
 */
public class SignCheck {
    private static final String TAG = "SignCheck";
    /**
     * Computed once in the constructor; verifySignature only trims it afterwards.
     */
    private String currentSha1 = null;
    private String expectedSha1 = null;
    private Context context;

    public SignCheck(Context context) {
        this.context = context;
        this.currentSha1 = this.readSignatureSha1 ();
    }

    /*
     *
     * @param context
     * @param expectedSha1 字符串，真实的 SHA-1 值(冒号分隔)
     */
    public SignCheck(Context context, String expectedSha1) {
        this.context = context;
        this.expectedSha1 = expectedSha1;
        this.currentSha1 = this.readSignatureSha1 ();
    }

    /*
     * 
     * @return SHA-1(冒号分隔)
     */
    public String getExpectedSha1() {
        return expectedSha1;
    }

    /*
     * 设置真实的签名 SHA-1 值，用于校验。
     * @param expectedSha1 SHA-1(冒号分隔)
     */
    public void setExpectedSha1(String expectedSha1) {
        this.expectedSha1 = expectedSha1;
    }

    /**
     * 读取已安装APK签名的 SHA-1 值
     */
    public String readSignatureSha1() {
        // 拿到包管理器
        PackageManager packageManager = context.getPackageManager ();
        String packageName = context.getPackageName ();
        PackageInfo info = null;
        try {
            // 获取签名信息
            info = packageManager.getPackageInfo (packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();
        }
        // 获取签名信息数组
        Signature[] signatures = info.signatures;
        // Only the first signature is read; any further signers are ignored.
        byte[] cert = signatures[0].toByteArray ();
        // 将其写入输入流
        InputStream input = new ByteArrayInputStream (cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance ("X509");
        } catch (Exception e) {
            e.printStackTrace ();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate (input);
        } catch (Exception e) {
            e.printStackTrace ();
        }
        // Stays null if hashing or certificate encoding fails, and the method then returns null.
        String hexString = null;
        try {
            // 获取 SHA1 哈希值
            MessageDigest md = MessageDigest.getInstance ("SHA1");
            // The digest covers the whole DER-encoded certificate, not only its key.
            byte[] publicKey = md.digest (c.getEncoded ());
            // 将每一个字节转化为16进制
            hexString = bytesToHex (publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace ();
        } catch (CertificateEncodingException e) {
            e.printStackTrace ();
        }
        // 返回
        return hexString;
    }

    /**
     * 将字节数组转换为冒号分隔的十六进制字符串
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder (bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes: -1 gives ffffffff, so only the last
            // two digits FF are kept. 10 gives a, which is padded to 0A, so bytes 10, -1 become
            // 0A:FF.
            String hex = Integer.toHexString (bytes[i]);
            int len = hex.length ();
            if (len == 1) {
                hex = "0" + hex;
            }
            if (len > 2) {
                hex = hex.substring (len - 2, len);
            }
            ret.append (hex.toUpperCase ());
            if (i < (bytes.length - 1)) {
                ret.append (':');
            }
        }
        return ret.toString ();
    }

    /**
     * 一致性验证
     *
     * @return
     */
    public boolean verifySignature() {
        boolean verified = false;
        if (this.expectedSha1 != null) {
            // Both values are trimmed and written back to the fields. The comparison is
            // case-sensitive, so the expected value must be uppercase hex with colons like the
            // computed one; ab:cd does not match AB:CD.
            this.currentSha1 = currentSha1.trim ();
            this.expectedSha1 = expectedSha1.trim ();
            if (this.currentSha1.equals (this.expectedSha1)) {
                verified = true;
            }
        } else {
            Log.e (TAG, "未给定真实的签名 SHA-1 值");
        }
        return verified;
    }
}
