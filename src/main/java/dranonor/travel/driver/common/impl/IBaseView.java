/*
 * Declares the calls a presenter makes back into its screen: a Context, control of the loading
 * dialog, and toasts. The type parameter ties a view to the presenter of its own contract.
 * isLoadingShown reports the dialog's current state, so callers can check it before showing or
 * hiding the dialog.
 */
package dranonor.travel.driver.common.impl;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * What every screen offers its presenter. BaseActivity and BaseFragment implement all of it.
 *
 * @param <T> the presenter type of the screen's contract
 */
public interface IBaseView<T> {

    Context getContext();

    /**
     * Shows the loading dialog at once.
     *
     * @param cancelable whether Back dismisses it
     */
    void showLoadingView(boolean cancelable);

    /**
     * Shows the loading dialog only if hideLoadingView has not come within a short delay, so fast
     * requests show no flicker.
     */
    void showLoadingViewWithDelay(boolean cancelable);

    void hideLoadingView();

    void toast(String msg);

    /**
     * Takes a string resource id instead of text, so the screen resolves the message itself.
     */
    void toast(@StringRes int resId);

    /**
     * Whether the loading dialog is on screen now.
     */
    boolean isLoadingShown();
}
