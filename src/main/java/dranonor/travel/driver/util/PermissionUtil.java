/*
 * Runs a runtime-permission request for an Activity and reports the outcome to a
 * PermissionListener. create wraps a listener in a PermissionTool. requestPermissions asks only
 * for permissions still denied and remembers them in pendingPermissions; if none are denied, it
 * calls onGranted at once. The Activity must forward its onRequestPermissionsResult and
 * onActivityResult calls to the same tool. A refusal in the dialog sends the user to the main or
 * login screen and finishes the Activity. onActivityResult rechecks the remembered permissions and
 * reports onDenied with those still missing.
 */
package dranonor.travel.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.driver.module.login.LoginActivity;
import dranonor.travel.driver.module.main.MainActivity;
import dranonor.travel.utils.SP;

/**
 * 权限工具
 */

public class PermissionUtil {
    public static final int PERMISSION_REQUEST_CODE = 1026;
    private static final String PACKAGE_URI_PREFIX = "package:";
    private static final int RESUME_PERMISSION_REQUEST_CODE = 1027;

    public static PermissionTool create(PermissionListener listener) {
        return new PermissionTool (listener);
    }

    private static boolean isPermissionDenied(Context context, String permission) {
        // Only PERMISSION_DENIED counts as denied, so a permission already granted is left out of
        // the request.
        return ContextCompat.checkSelfPermission (context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static class PermissionTool {
        private PermissionListener listener;
        private String[] pendingPermissions;

        private PermissionTool(PermissionListener listener) {
            this.listener = listener;
        }

        /**
         * 申请权限
         *
         * @param activity
         * @param permissions
         */
        public void requestPermissions(Activity activity, String... permissions) {
            List<String> list = new ArrayList<> ();
            for (String permission : permissions) {
                if (isPermissionDenied (activity, permission)) {
                    list.add (permission);
                }
            }

            if (list.size () > 0) {
                // These are stored so onActivityResult can recheck exactly this set; each call
                // replaces the previous set. Example: asking for CAMERA and RECORD_AUDIO with
                // CAMERA already granted stores only RECORD_AUDIO.
                pendingPermissions = list.toArray (new String[list.size ()]);
                ActivityCompat.requestPermissions (activity, pendingPermissions, PermissionUtil
                        .PERMISSION_REQUEST_CODE);
            } else {
                listener.onGranted ();
            }
        }

        /**
         * 接收 permissionCode 以进行权限通过处理
         *
         * @param activity
         * @param requestCode
         * @param permissions
         * @param grantResults
         */
        public void onRequestPermissionsResult(Activity activity, int requestCode,
                                               String[] permissions, int[] grantResults) {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                List<String> list = new ArrayList<> ();
                // An empty grantResults array leaves allGranted true, so onGranted is called.
                boolean allGranted = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        list.add (permissions[i]);
                        allGranted = false;
                    }
                }

                if (allGranted) {
                    listener.onGranted ();
                } else {
                    // A single refusal skips onDenied and leaves the Activity instead.
                    startHomeScreen (activity);
                }
            }
        }

        /**
         * 根据登录状态启动主页或登录页
         *
         * @param context
         */
        private void startHomeScreen(Activity context) {

            // The stored ISLOGIN flag picks MainActivity when true and LoginActivity otherwise.
            // The current Activity is then finished, so Back does not return to it.
            Class mCls = SP.getInstance (context).getBoolean ("ISLOGIN")
                    ? MainActivity.class : LoginActivity.class;
            context.startActivity (new Intent (context, mCls));
            context.finish ();
        }

        public void onActivityResult(Activity activity, int requestCode, int resultCode) {
            List<String> list = new ArrayList<> ();
            // Only RESUME_PERMISSION_REQUEST_CODE triggers the recheck; for any other code the
            // list stays empty and onGranted is called. The recheck reads pendingPermissions, so
            // requestPermissions must have stored a set first.
            if (requestCode == RESUME_PERMISSION_REQUEST_CODE) {
                for (int i = 0; i < pendingPermissions.length; i++) {
                    if (isPermissionDenied (activity, pendingPermissions[i])) {
                        list.add (pendingPermissions[i]);
                    }
                }
            }

            if (list.size () > 0) {
                listener.onDenied (list.toArray (new String[list.size ()]));
            } else {
                listener.onGranted ();
            }
        }
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied(String... permission);
    }
}
