/*
 * Checks a phone number and an ID card entry locally, then asks UserRepository to validate the
 * pair while a loading view is shown. Success hands both inputs back to the view. Failure goes to
 * the shared network error handler with a fallback message.
 */
package dranonor.travel.driver.module.account.identity;

import android.text.TextUtils;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RegUtil;
import dranonor.travel.utils.RxUtil;

public class IdentifyPresenter extends BasePresenter implements IdentifyContract.Presenter {
    UserRepository userRepository;
    IdentifyContract.View view;

    @Inject
    public IdentifyPresenter(UserRepository userRepository, IdentifyContract.View view) {
        this.userRepository = userRepository;
        this.view = view;
    }


    @Override
    public void verify(String phone, String id) {
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.login_empty_phone);
            return;
        }
        if (!RegUtil.isMobileNumber(phone)) {
            view.toast(R.string.login_error_phone);
            return;
        }
        if (TextUtils.isEmpty(id)) {
            view.toast(R.string.empty_id_card);
            return;
        }
        if (!(id.length() == 7 || id.length() == 18)) {
            view.toast(R.string.error_id_card);
            return;
        }
        // The subscription is added to the inherited subscriptions collection. doAfterTerminate
        // hides the loader after both success and error.
        subscriptions.add(userRepository.validate(phone, id)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    showLoading();
                })
                .doAfterTerminate(() -> {
                    hideLoading();
                })
                .subscribe(data -> {
                    onVerifySuccess(phone, id, data);
                }, e -> {
                    onVerifyError(e);
                }));
    }


    private void showLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * The returned data string is not used; only the two inputs go back to the view.
     */
    private void onVerifySuccess(String phone, String id, String data) {
        view.onVerified(phone, id);
    }

    private void onVerifyError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
