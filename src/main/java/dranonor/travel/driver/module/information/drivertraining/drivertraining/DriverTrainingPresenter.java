/*
 * Fetches the training list from UserRepository and pushes it to the view, showing a loading
 * indicator while the request runs.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining;

import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.RxUtil;

public class DriverTrainingPresenter extends BasePresenter implements DriverTrainingContract.Presenter {


    DriverTrainingContract.View view;
    UserRepository userRepository;

    @Inject
    public DriverTrainingPresenter(DriverTrainingContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadTrainingData() {
        // The subscription goes into the inherited subscriptions. The loading view appears on
        // subscribe and is hidden after either success or error, because doAfterTerminate follows
        // both kinds of termination.
        subscriptions.add(
                userRepository
                        .getTrainingData()

                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::handleList, this::handleError)
        );

    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void handleList(List list) {
        view.showTrainings(list);
    }

    private void handleError(Throwable t) {
        // Errors go to showNetworkError2 with the network_error message; hideLoading still runs
        // afterwards.
        showNetworkError2(t, R.string.network_error, view,userRepository);
    }
}
