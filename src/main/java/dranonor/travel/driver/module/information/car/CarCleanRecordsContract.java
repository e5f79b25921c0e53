/*
 * Pairs the view and presenter interfaces of the cleaning-records screen: the presenter loads
 * pages for a day or a date range, and the view receives the records and the signals that stop its
 * refresh and load-more indicators.
 */
package dranonor.travel.driver.module.information.car;

import android.support.annotation.Nullable;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.CleanRecord;

public class CarCleanRecordsContract {

    interface View extends IBaseView<Presenter> {

        /**
         * refresh true replaces what is shown and false appends; data may be null.
         */
        void showRecords(@Nullable List<CleanRecord> data, boolean refresh);

        void stopRefreshing();

        void stopLoadingMore();

    }

    interface Presenter extends IBasePresenter {

        void loadRecordsByDay(boolean refresh, long day);

        void loadRecordsByRange(boolean refresh, long startTime, long endTime);

    }

}
