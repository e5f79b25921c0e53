/*
 * Shows short toasts from any thread through one lazily created singleton. Calls made off the main
 * thread are posted to a Handler on the main looper. On the main thread each new toast first
 * cancels the one held in the toast field. Both show methods take their Context from
 * BaseApplication.baseApplication.
 */
package dranonor.travel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import dranonor.travel.base.BaseApplication;

/**
 * 全局 Toast：使用 Application 的 Context，新消息替换正在显示的消息；可在任意线程调用。
 */
public class ToastUtil {

    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile ToastUtil instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    public void show(@StringRes int resId) {
        // The string resource is resolved on the calling thread before the thread check in
        // show(CharSequence).
        Context context = BaseApplication.baseApplication;
        show(context.getString(resId));
    }

    public void show(final CharSequence message) {
        // Because showNow only ever runs on the main thread, the toast field is never touched by
        // two threads and needs no lock.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message);
        } else {
            handler.post(() -> showNow(message));
        }
    }

    private void showNow(CharSequence message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseApplication.baseApplication, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
