/*
 * Phone helpers: two intent launchers that share start, which adds NEW_TASK for non-Activity
 * contexts, and a formatter for mobile numbers.
 */
package dranonor.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 电话相关。
 */
public class PhoneUtil {

    /**
     * 直接拨打（需要 CALL_PHONE 权限，调用方先申请）。
     */
    public static void call(Context context, String phone) {
        // ACTION_CALL dials at once and throws SecurityException without the permission; a null
        // phone becomes a bare "tel:" URI.
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    /**
     * 打开拨号盘并填好号码，由用户确认拨打。
     */
    public static void dial(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    /**
     * 11 位手机号按 3-4-4 分段，例如 "138 0013 8000"；其它内容原样返回，null 返回 ""。
     */
    public static String formatMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        // Spaces are removed first, so "138 0013 8000" reformats to itself; only the length is
        // checked, not that the characters are digits.
        String digits = mobile.replace(" ", "");
        if (digits.length() != 11) {
            return mobile;
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
