// Stand-in for KLog (com.socks.library): logging to android.util.Log with the caller's class as
// tag. e/d take a tag and messages; a logs a JSON text pretty-printed (raw when it is not JSON);
// b logs at info level.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KLog {
    private static boolean show = true;

    public static void init(boolean isShowLog) {
        show = isShowLog;
    }

    public static void e(Object msg) {
        print(Log.ERROR, callerTag(), String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, join(msgs));
    }

    public static void d(Object msg) {
        print(Log.DEBUG, callerTag(), String.valueOf(msg));
    }

    public static void d(String tag, Object... msgs) {
        print(Log.DEBUG, tag, join(msgs));
    }

    public static void b(Object msg) {
        print(Log.INFO, callerTag(), String.valueOf(msg));
    }

    public static void b(String tag, Object... msgs) {
        print(Log.INFO, tag, join(msgs));
    }

    public static void a(String json) {
        String text = json;
        if (json != null) {
            try {
                String t = json.trim();
                if (t.startsWith("{")) {
                    text = new JSONObject(t).toString(4);
                } else if (t.startsWith("[")) {
                    text = new JSONArray(t).toString(4);
                }
            } catch (JSONException ignored) {
                // logged as it came
            }
        }
        print(Log.DEBUG, callerTag(), String.valueOf(text));
    }

    private static String join(Object... msgs) {
        if (msgs == null || msgs.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            sb.append(i == 0 ? "" : "\n").append(msgs[i]);
        }
        return sb.toString();
    }

    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        String name = trace.length > 2 ? trace[2].getClassName() : "KLog";
        // The tag is the caller's simple class name, and the message goes out bare; KLog also puts
        // the caller's file, line and method in front of the message.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static void print(int level, String tag, String msg) {
        if (show) {
            Log.println(level, tag == null ? "KLog" : tag, msg);
        }
    }
}
