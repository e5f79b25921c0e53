/*
 * Identifies the vendor ROM as one of four string constants through a lazily created singleton
 * that caches the first answer. Detection first reads vendor-specific system properties by
 * reflection on android.os.SystemProperties, then falls back to the build display string and
 * finally the manufacturer name. The order decides ties: a MIUI or EMUI property wins over
 * anything else, and Flyme in the display string wins over any manufacturer match.
 */
package dranonor.travel.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 手机系统（厂商 ROM）识别。
 */
public class BrandUtils {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    private static volatile BrandUtils instance;

    private String systemName;

    private BrandUtils() {
    }

    public static BrandUtils getInstance() {
        // Double-checked locking; volatile on instance makes the object visible fully constructed
        // to other threads.
        if (instance == null) {
            synchronized (BrandUtils.class) {
                if (instance == null) {
                    instance = new BrandUtils();
                }
            }
        }
        return instance;
    }

    /**
     * sys_miui、sys_emui、sys_flyme 或 sys_other；结果缓存。
     */
    public String getSystemName() {
        // Concurrent first calls may each run detect, but they compute the same value, so either
        // stored result is equivalent.
        if (systemName == null) {
            systemName = detect();
        }
        return systemName;
    }

    private static String detect() {
        if (!TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (!TextUtils.isEmpty(getProp("ro.build.version.emui"))) {
            return SYS_EMUI;
        }
        // Null-guarded lowercasing makes the substring checks case-insensitive.
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase();
        if (display.contains("flyme")) {
            return SYS_FLYME;
        }
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return SYS_MIUI;
        }
        if (manufacturer.contains("huawei")) {
            return SYS_EMUI;
        }
        if (manufacturer.contains("meizu")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    /**
     * 读系统属性，读不到时返回 ""。
     */
    private static String getProp(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The "" default is what comes back for an unset property; any reflection failure also
            // becomes "", which detect treats as absent.
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
