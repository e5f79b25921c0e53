/*
 * Pairs the view and presenter of the offline income records screen: the presenter loads one day's
 * records page by page, and the view shows driver info, records and loading state.
 */
package dranonor.travel.driver.module.order.income;

import android.support.annotation.Nullable;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.OfflinePayRecord;

public class OfflineIncomeRecordsContract {
    interface View extends IBaseView<Presenter> {
        void hideLoading();
        /**
         * records may be null; isRefresh is the flag the caller passed to loadRecords, telling a
         * first page from a following one.
         */
        void showRecords(@Nullable List<OfflinePayRecord> records, boolean isRefresh);
        void showDriverInfo(DriverEntity driverEntity);
        void finishRefresh();
    }
    interface Presenter extends IBasePresenter {
        void loadRecords(long dateTime, boolean isRefresh);
    }
}
