/*
 * Submits a new insurance record through UserRepository and drives the screen around that request.
 * Loading is shown when the request is subscribed and hidden when it ends either way. On success
 * the page closes, and an error goes to the shared network-error handling.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.CarInsuranceEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class NewSecurePresenter extends BasePresenter implements NewSecureContract.Presenter {
    NewSecureContract.View view;
    UserRepository userRepository;

    @Inject
    public NewSecurePresenter(NewSecureContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }


    @Override
    public void submitInsurance(String secureCom, String secureNo, String secureType, String secureMoney, String validDate, String invalidDate) {
        // The returned entity is not used, and success only closes the page.
        userRepository.submitInsuranceData(secureCom, secureNo, secureType, secureMoney, validDate, invalidDate)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    showLoading();
                })
                .doAfterTerminate(() -> {
                    hideLoading();
                })
                .subscribe(entity -> {
                    onSubmitSuccess(entity);
                }, e -> {
                    onSubmitError(e);
                });

    }

    private void showLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onSubmitSuccess(CarInsuranceEntity entity) {
        view.closePage();
    }

    private void onSubmitError(Throwable e) {
        // Hands the error to the inherited handler with the generic network-error string, passing
        // the view and the repository along.
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }
}
