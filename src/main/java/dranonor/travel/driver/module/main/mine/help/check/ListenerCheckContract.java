/*
 * Declares the contract between the listener check screen and its presenter. The presenter drives
 * a check and reports progress through View calls that mark indexed tags and results as passed or
 * failed and show or hide the results. The check ends with success, failure or finishCheck.
 */
package dranonor.travel.driver.module.main.mine.help.check;

import android.content.Context;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.CheckResultEntity;

public interface ListenerCheckContract {
	/**
	 * Index arguments address tag and result rows; the contract itself sets no range for them.
	 */
	interface View extends IBaseView<Presenter> {
		void setTagStatus(int index, boolean success);

		void showNotice(String message);

		void showResults(List<CheckResultEntity> resultList);

		void hideResults();

		void setResultStatus(int index, boolean success);

		void showLoading();

		void showTags(List<String> tags);

		void showStopButton();

		void setTagEnabled(int index, boolean enabled);

		void setContentEnabled(int index, boolean enabled);

		void dismissDialog();

		Context getContext();

		void showSuccess();

		void finishCheck();

		void showFailure();

	}

	interface Presenter extends IBasePresenter {

		void loadCheckStatus();

		void showStatusDetail();

		void refreshResults();

		void startCheck();

		void onWaveTick();

		void onCheckFinished();

		void stopCheck();

	}
}
