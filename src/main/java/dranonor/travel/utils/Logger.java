/*
 * Thin wrappers over android.util.Log at error, debug and info levels. One-argument methods use
 * the mutable static tag, and every message passes through String.valueOf, so null prints as
 * "null" instead of failing. debug maps to Log.d, while log, info, print and printJson all map to
 * Log.i.
 */
package dranonor.travel.utils;

import android.util.Log;

/**
 * 日志工具：一个参数时用默认标签，两个参数时第一个是标签。
 */
public class Logger {

    private static final String TAG = "Driver";

    /**
     * 单参数方法使用的标签，调用方可以改为自己的类名。
     */
    public static String tag = TAG;

    public static void e(String msg) {
        e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void info(String msg) {
        i(tag, msg);
    }

    public static void print(String tag, String msg) {
        i(tag, msg);
    }

    public static void printJson(String json) {
        i(tag, json);
    }

    public static void error(Throwable e) {
        // Passing the throwable also logs its stack trace; the message text is the throwable's
        // toString.
        Log.e(tag, String.valueOf(e), e);
    }

    private static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
