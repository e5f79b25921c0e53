/*
 * Checks whether the app holds location permission and offers a dialog that leads to system
 * settings when it does not. hasLocationPermission picks its check by platform level: runtime
 * permission checks from Android M on, app-op checks below that. isLocationDenied simply negates
 * it. Confirming the dialog dismisses it and opens this app's details page with
 * APP_SETTINGS_REQUEST_CODE, so the calling Activity can recheck in onActivityResult. The two
 * public open methods launch their settings pages with request code 0 instead.
 */
package dranonor.travel.driver.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 权限检测工具类
 */

public class PermissionCheckUtil {
    // 从应用系统设置页面返回时的请求码
    public static final int APP_SETTINGS_REQUEST_CODE = 1000;

    /**
     * 是否定位权限被禁用
     *
     * @param context
     * @return
     */
    public static boolean isLocationDenied(Context context) {
        return !hasLocationPermission(context);
    }

    /**
     * 定位权限是否允许
     *
     * @param context
     * @return
     */
    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse location is enough for true, so a user who granted only
        // approximate location still passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission (
                    context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission (
                            context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED;
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService (
                    Context.APP_OPS_SERVICE);
            // Below M, both app ops are checked for the calling uid and this package. Only
            // MODE_ALLOWED counts, so any other mode yields false.
            return appOpsManager.checkOpNoThrow (AppOpsManager.OPSTR_FINE_LOCATION, Binder
                    .getCallingUid (), context.getPackageName ()) == AppOpsManager.MODE_ALLOWED
                    || appOpsManager.checkOpNoThrow (AppOpsManager.OPSTR_COARSE_LOCATION, Binder
                    .getCallingUid (), context.getPackageName ()) == AppOpsManager.MODE_ALLOWED;
        }

    }

    /**
     * 弹出定位禁用对话框
     *
     * @param context 必须时Activity，因为地要传递到到后面的 startActivityForResult
     */
    public static void showLocationDisabledDialog(final Context context) {
        // The confirm path casts this context to Activity in openAppSettings, so a non-Activity
        // context fails only when the user taps confirm, not when the dialog is shown.
        new SweetAlertDialog (context, 3)
                .setTitleText ("定位权限已被禁用，将导致您无法正常接单，请开启！")
                .setCancelText ("暂不开启")
                .setConfirmText ("立即开启")
                .setCancelClickListener (dialog -> dismissDialog (dialog))
                .setConfirmClickListener (dialog -> dismissAndOpenAppSettings (context, dialog))
                .show ();
    }

    /**
     * 取消对话框
     */
    private static void dismissDialog(SweetAlertDialog dialog) {
        dialog.dismiss ();
    }

    /**
     * 取消对话框并启动前往本应用系统设置页面
     */
    private static void dismissAndOpenAppSettings(Context context, SweetAlertDialog dialog) {
        // The dialog is dismissed first and settings open afterwards; the result later arrives
        // with request code 1000.
        dialog.dismiss ();
        openAppSettings (context);
    }

    /**
     * 打开应用系统设置页面
     *
     * @param context
     */
    private static void openAppSettings(Context context) {
        Intent intent = new Intent (Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app rather than a generic list.
        intent.setData (Uri.parse ("package:" + context.getPackageName ()));
        ((Activity) context).startActivityForResult (intent, APP_SETTINGS_REQUEST_CODE);
    }

    /**
     * 跳转到定位服务设置界面
     */
    public static void openLocationSettings(Activity activity) {
        Intent intent = new Intent (Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Results come back with request code 0, not APP_SETTINGS_REQUEST_CODE, so callers must
        // match on 0 to react.
        activity.startActivityForResult (intent, 0);
    }

    /**
     * 跳转到本APP权限设置界面
     */
    public static void openAppDetails(Activity activity) {
        Uri packageURI = Uri.parse ("package:" + activity.getPackageName ());
        Intent intent = new Intent (Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // This opens the same details page as openAppSettings, but in a new task and with request
        // code 0.
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult (intent, 0);
    }
}
