/*
 * Every screen follows one lifecycle. onCreate registers the screen with AppManager and a logout
 * listener, colours the status bar and may start the push service, and onDestroy undoes the
 * registrations in reverse order. The loading dialog is built once per screen and then reused. The
 * delayed variant queues a runnable on the main looper that the next show, hide or destroy
 * cancels. Subclasses change the behaviour by overriding isNotLoginActivity, checkServiceOnCreate
 * and getBarColor.
 */
package dranonor.travel.driver.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import dranonor.travel.base.LibBaseActivity;
import dranonor.travel.driver.R;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.event.UserEvent;
import dranonor.travel.driver.socket.SocketService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. On top of LibBaseActivity (toasts, fragments, view visibility, the
 * click guard, permissions) it registers the screen with AppManager, closes it on logout (unless
 * it is the login screen), keeps the push service running (unless
 * {@link #checkServiceOnCreate()} says otherwise), colours the status bar with
 * {@link #getBarColor()} and offers the rest of what the contracts ask of a view (IBaseView): the
 * loading dialog and the context.
 */
public class BaseActivity extends LibBaseActivity {

    /**
     * showLoadingViewWithDelay shows nothing if the work ends within this time.
     */
    private static final long LOADING_DELAY = 500;

    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread called
     * showLoadingViewWithDelay.
     */
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily on the first show and kept until the screen is destroyed; hiding only
     * dismisses it, so later shows reuse the same dialog.
     */
    private SweetAlertDialog loadingDialog;

    /**
     * The one delayed show still waiting on loadingHandler, or null. Every entry point cancels it
     * first, so at most one is ever queued.
     */
    private Runnable pendingLoading;

    /**
     * Holds a strong reference to this activity. It must be unregistered in onDestroy, or the bus
     * keeps the finished screen reachable.
     */
    private final LogoutReceiver logoutReceiver = new LogoutReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        EventBus.getDefault().register(logoutReceiver);
        // Runs inside super.onCreate, before a subclass's own onCreate body. An overriding
        // getBarColor therefore must not depend on fields that body sets.
        applyBarColor();
        if (checkServiceOnCreate()) {
            SocketService.startIfNotRunning(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any queued delayed show and dismisses a showing dialog before the window goes
        // away. A dialog left showing past destroy would leak its window.
        hideLoadingView();
        // Unregistered before removal from AppManager, mirroring the registration order in
        // onCreate.
        EventBus.getDefault().unregister(logoutReceiver);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Whether this screen closes when the driver logs out (UserEvent 2). Only the login screen
     * stays.
     */
    protected boolean isNotLoginActivity() {
        return true;
    }

    /**
     * Listens for the logout event on the activity's behalf, so that subclasses stay free to
     * register themselves with EventBus.
     */
    public static class LogoutReceiver {
        private final BaseActivity activity;

        LogoutReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserEvent(UserEvent event) {
            // Type 2 is the logout. The isFinishing check keeps a screen that is already closing
            // from being finished a second time.
            if (event.type == 2 && activity.isNotLoginActivity() && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Whether this screen starts the push service when created. The screens shown before the
     * user has agreed to the terms return false.
     */
    protected boolean checkServiceOnCreate() {
        return true;
    }

    /**
     * Status bar colour of this screen.
     */
    @ColorRes
    public int getBarColor() {
        return R.color.white;
    }

    private void applyBarColor() {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getBarColor()));
        }
    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public Context getContext() {
        return this;
    }

    // ------------------------------------------------------------------ loading

    public void showLoadingView(boolean cancelable) {
        // Drops a queued delayed show, so an immediate show is not followed by a second show 500
        // ms later with a different cancelable flag.
        cancelPendingLoading();
        // Nothing is shown on a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loadingDialog.setTitleText("加载中...");
        }
        // Applied on every call, so a reused or already showing dialog takes the latest cancelable
        // flag.
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showLoadingViewWithDelay(final boolean cancelable) {
        cancelPendingLoading();
        // The runnable clears its own reference before showing, so the cancelPendingLoading inside
        // showLoadingView finds nothing left to remove.
        pendingLoading = () -> {
            pendingLoading = null;
            showLoadingView(cancelable);
        };
        // Example: if hideLoadingView is called 300 ms later, it removes this runnable and no
        // dialog ever appears. If the work is still running at 500 ms, the dialog shows.
        loadingHandler.postDelayed(pendingLoading, LOADING_DELAY);
    }

    public void hideLoadingView() {
        // Both steps are needed. A delayed show that has not fired is removed, and a dialog
        // already on screen is dismissed.
        cancelPendingLoading();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isLoadingShown() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * The loading dialog, or null before it was first shown.
     */
    public SweetAlertDialog getLoadingDialog() {
        return loadingDialog;
    }

    private void cancelPendingLoading() {
        if (pendingLoading != null) {
            loadingHandler.removeCallbacks(pendingLoading);
            pendingLoading = null;
        }
    }
}
