/*
 * Reads the manufacturer, model, OS release and ANDROID_ID from the platform and packs them into
 * request parameters.
 */
package dranonor.travel.driver.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import dranonor.travel.network.RequestParams;

/**
 * 设备信息。
 */
public class DeviceUtil {

    private DeviceUtil() {
    }

    /** 手机厂商 */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** 手机型号 */
    public static String getModel() {
        return Build.MODEL;
    }

    /** 系统版本 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备号：ANDROID_ID。
     */
    public static String getDeviceId(Context context) {
        // ANDROID_ID changes after a factory reset, and from Android 8 on it also differs per app
        // signing key, so it identifies this app on this device rather than the hardware itself.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A params builder that already holds the device fields (the same ones the push login
     * carries); the caller adds its own.
     */
    public static RequestParams.Builder buildParams(Context context) {
        // A fresh builder is returned on every call, so the caller's own params never leak into
        // another request; the caller builds it after adding them.
        return new RequestParams.Builder()
                .putParam("manufacturer", getManufacturer())
                .putParam("model", getModel())
                .putParam("systemVersion", getSystemVersion())
                .putParam("deviceId", getDeviceId(context));
    }
}
