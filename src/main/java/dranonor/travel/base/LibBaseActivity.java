/*
 * Base Activity that gathers shortcuts for toasts, adding or replacing fragments, showing or
 * hiding views, a one-second guard against repeated clicks and runtime permission requests. The
 * permission flow spans two calls: requestPermission stores the success action and denial message,
 * and onRequestPermissionsResult, called by the system for the same request code, takes them out,
 * clears them and then runs the action or shows the toast.
 */
package dranonor.travel.base;

import android.content.pm.PackageManager;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dranonor.travel.utils.ToastUtil;

import rx.functions.Action0;

/**
 * 基础库的 Activity：Toast、Fragment 的添加与替换、控件显隐、按钮防连点和运行时权限申请。
 */
public class LibBaseActivity extends AppCompatActivity {

    /**
     * 两次有效点击之间的最短间隔。
     */
    private static final long BUTTON_BUFFER_MILLIS = 1000;

    /**
     * Results carrying any other request code go only to super.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x0F0F;

    /**
     * Starts at 0, so the first check always passes.
     */
    private long lastButtonTime;

    /**
     * Only one request is remembered; a second requestPermission before the first result
     * overwrites both fields.
     */
    private Action0 permissionGranted;
    private String permissionDeniedMessage;

    public void toast(String message) {
        ToastUtil.getInstance().show(message);
    }

    public void toast(@StringRes int resId) {
        ToastUtil.getInstance().show(resId);
    }

    public void addFragment(@IdRes int containerId, Fragment fragment) {
        // commitAllowingStateLoss does not throw after the Activity state was saved, but the
        // change can be lost if the Activity is later restored from that state.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public void replaceFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void visible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * 防连点：距上次返回 false 不足 1 秒时返回 true（这次点击应忽略），否则记下这次时间并返回 false。
     */
    public boolean isBtnBuffering() {
        // Example: clicks at t, t+500 and t+1200 ms give false, true and false; the ignored click
        // at t+500 does not move the window.
        long now = System.currentTimeMillis();
        if (now - lastButtonTime < BUTTON_BUFFER_MILLIS) {
            return true;
        }
        lastButtonTime = now;
        return false;
    }

    /**
     * 权限都已授予时立即执行 onGranted；否则向用户申请，全部同意后执行，被拒绝时 Toast deniedMessage。
     */
    public void requestPermission(String[] permissions, Action0 onGranted, String deniedMessage) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are asked for.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (onGranted != null) {
                onGranted.call();
            }
            return;
        }
        permissionGranted = onGranted;
        permissionDeniedMessage = deniedMessage;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    public void requestPermission(String[] permissions, Action0 onGranted, @StringRes int deniedMessage) {
        requestPermission(permissions, onGranted, getString(deniedMessage));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        // The fields are cleared before the action runs, so the action may start a new request
        // without its state being wiped.
        Action0 action = permissionGranted;
        String message = permissionDeniedMessage;
        permissionGranted = null;
        permissionDeniedMessage = null;
        if (granted) {
            if (action != null) {
                action.call();
            }
        } else if (message != null && message.length() > 0) {
            toast(message);
        }
    }
}
