/*
 * Loading calls go to the host activity when it is a BaseActivity and are silently dropped
 * otherwise, including before attach and after detach when getActivity is null. Toasts go through
 * the shared ToastUtil and permission requests through a LibBaseActivity host. isFastClick keeps
 * its own per-fragment timestamp, separate from any guard in the host.
 */
package dranonor.travel.driver.common;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dranonor.travel.base.LibBaseActivity;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.utils.ToastUtil;

import rx.functions.Action0;

/**
 * Base of the app's fragments. The loading dialog belongs to the host BaseActivity, so a screen
 * made of several fragments shows one dialog; the rest is what the contracts ask of a view
 * (IBaseView) plus a few view helpers.
 */
public class BaseFragment extends Fragment {

    /**
     * Taps closer together than this count as one.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * The view made in onCreateView; subclasses assign it there.
     */
    protected View rootView;

    /**
     * Time of the last accepted tap in milliseconds. It starts at 0, so the first tap passes.
     */
    private long lastClickTime;

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    /**
     * True for a tap that follows the last accepted one within 1 s; click handlers return early
     * on it. A call that returns false counts as the accepted tap.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: after a tap is accepted at 10 000, a tap at 10 600 gives 600 < 1000 and is
        // rejected without moving the timestamp. A tap at 11 000 gives exactly 1000 and passes,
        // because the window counts from the last accepted tap.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ------------------------------------------------------------------ loading

    private BaseActivity host() {
        FragmentActivity activity = getActivity();
        // instanceof is false for null, so a detached fragment yields null instead of throwing.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public void showLoadingView(boolean cancelable) {
        BaseActivity host = host();
        if (host != null) {
            host.showLoadingView(cancelable);
        }
    }

    public void showLoadingViewWithDelay(boolean cancelable) {
        BaseActivity host = host();
        if (host != null) {
            host.showLoadingViewWithDelay(cancelable);
        }
    }

    public void hideLoadingView() {
        BaseActivity host = host();
        if (host != null) {
            host.hideLoadingView();
        }
    }

    public boolean isLoadingShown() {
        BaseActivity host = host();
        // A fragment without a BaseActivity host reports that no dialog is showing.
        return host != null && host.isLoadingShown();
    }

    /**
     * The host's loading dialog, or null when none was shown yet.
     */
    public SweetAlertDialog getLoadingDialog() {
        BaseActivity host = host();
        return host == null ? null : host.getLoadingDialog();
    }

    // ------------------------------------------------------------------ toast

    public void toast(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    public void toast(@StringRes int resId) {
        ToastUtil.getInstance().show(resId);
    }

    // ------------------------------------------------------------------ permissions and views

    /**
     * Asks the host activity for the permissions and runs granted once they are held.
     *
     * @param deniedTip shown when the user refuses
     */
    public void requestPermission(String[] permissions, Action0 granted, String deniedTip) {
        FragmentActivity activity = getActivity();
        // Without a LibBaseActivity host the request is dropped: granted never runs and deniedTip
        // is never shown.
        if (activity instanceof LibBaseActivity) {
            ((LibBaseActivity) activity).requestPermission(permissions, granted, deniedTip);
        }
    }

    public void showViews(View[] views) {
        // A null array and null entries are skipped, so callers may pass views that a layout does
        // not have.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideView(View view) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }
}
