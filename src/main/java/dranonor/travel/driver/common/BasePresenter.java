/*
 * Presenters keep their Rx subscriptions in one CompositeSubscription, which detach clears when
 * the view goes away; detach also turns active off. showNetworkError2 turns a failed request into
 * a toast on the given view and prefers the server's own message.
 */
package dranonor.travel.driver.common;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.Logger;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter. Requests are added to {@link #subscriptions}; detach drops those still
 * running, and the presenter can be started again afterwards.
 */
public class BasePresenter implements IBasePresenter {

    /**
     * clear(), unlike unsubscribe(), leaves the composite usable, so requests added after detach
     * still run and can be cleared at the next detach.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * True until the first detach, i.e. while the screen shows for the first time. Presenters use
     * it to load what needs loading only once.
     */
    protected boolean active = true;

    @Override
    public void start2() {
    }

    @Override
    public void detach() {
        // Set before the clear and never set back to true here, so only the first display counts
        // as active.
        active = false;
        subscriptions.clear();
    }

    /**
     * Shows a failed request to the user: the server's message for a RequestError that carries
     * one, otherwise the given text.
     *
     * @param defaultMsg     text for network failures and errors without a message
     * @param userRepository the session of the screen that made the request
     */
    public void showNetworkError2(Throwable e, @StringRes int defaultMsg, IBaseView view,
                                  UserRepository userRepository) {
        // Logged before the view check, so the error is recorded even when the screen is already
        // gone.
        Logger.error(e);
        if (view == null) {
            return;
        }
        String msg = null;
        if (e instanceof RequestError) {
            msg = ((RequestError) e).getMsg();
        }
        // Example: both a RequestError with an empty message and a plain IOException end in
        // toast(defaultMsg).
        if (TextUtils.isEmpty(msg)) {
            view.toast(defaultMsg);
        } else {
            view.toast(msg);
        }
    }
}
