/*
 * Pairs the new-training screen with its presenter. The view records time-range hints and closes
 * itself, while the presenter submits the form strings and re-checks the range whenever the start
 * or end time changes.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface NewTrainingContract {
	
	interface View extends IBaseView<Presenter> {
		
		void showTimeHint(String times);
		
		void closeView();
	}
	
	
	interface Presenter extends IBasePresenter {
		
		void submit(String title, String training_date, String start_time, String end_time, String training_count);
		
		void onTimeChanged(long startTime, long endTime);
	}
}
