/*
 * Sends a new training record through UserRepository and checks time ranges for the new-training
 * screen. submit shows the view's loading state on subscribe and hides it once the request ends
 * either way. It closes the view on success and hands errors to the base error handler.
 * onTimeChanged passes a range hint back to the view.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverTrainingEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.DateUtil;
import dranonor.travel.utils.RxUtil;

public class NewTrainingPresenter extends BasePresenter implements NewTrainingContract.Presenter {
	
	NewTrainingContract.View view;
	UserRepository userRepository;
	
	
	@Inject
	public NewTrainingPresenter(NewTrainingContract.View view, UserRepository userRepository) {
		this.view = view;
		this.userRepository = userRepository;
	}
	
	@Override
	public void submit(String title, String training_date, String start_time, String end_time, String training_count) {
		// Loading is hidden only after termination, so on success the view is closed, or on error
		// the error is shown, before the loading view goes away.
		userRepository.submitTrainingData(title, training_date, start_time, end_time, training_count)
				.compose(RxUtil.applySchedulers())
				.doOnSubscribe(() -> showLoading())
				.doAfterTerminate(() -> hideLoading())
				.subscribe(entity -> handleSuccess(entity), e -> handleError(e));
	}
	
	private void showLoading() {
		view.showLoadingViewWithDelay(true);
		
	}
	
	private void hideLoading() {
		view.hideLoadingView();
		
	}
	
	/**
	 * The returned entity is not used; success only closes the screen.
	 */
	private void handleSuccess(DriverTrainingEntity entity) {
		view.closeView();
	}
	
	private void handleError(Throwable e) {
		showNetworkError2(e, R.string.network_error, view, userRepository);
	}
	
	@Override
	public void onTimeChanged(long startTime, long endTime) {
		// A zero time means that picker has not been used yet, so no hint is produced until both
		// times are set.
		if (startTime != 0 && endTime != 0) {
			
			String time = DateUtil.getTimeHint(startTime, endTime);
			view.showTimeHint(time);
		}
		
		
	}
}
