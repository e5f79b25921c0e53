/*
 * Loads a driver's offline payment records for one day, ten per page. loadRecords fetches the user
 * profile, and fetchRecords uses its uuid and vehicle number to request a page. The callbacks then
 * stop the loading indicators and pass the records to the view. pageIndex is the only state kept
 * between calls.
 */
package dranonor.travel.driver.module.order.income;

import android.support.v4.util.ArrayMap;

import java.util.Map;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.OfflinePayDataEntity;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.utils.RxUtil;

public class OfflineIncomeRecordsPresenter extends BasePresenter implements OfflineIncomeRecordsContract.Presenter {
    private OfflineIncomeRecordsContract.View view;
    private UserRepository userRepository;
    private OfflineRepository offlineRepository;
    private int pageIndex=1;

    @Inject
    public OfflineIncomeRecordsPresenter(OfflineIncomeRecordsContract.View view, UserRepository userRepository, OfflineRepository offlineRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.offlineRepository = offlineRepository;
    }


    @Override
    public void loadRecords(long date, boolean isRefresh) {
        // Example: with pageIndex 2, a refresh asks for page 1 and a load-more asks for page 3.
        int page = isRefresh ? 1 : (1 + pageIndex);
        userRepository.getUserInfo().compose(RxUtil.applySchedulers())
                .subscribe(userEntity -> fetchRecords(date, page, isRefresh, userEntity),
                        throwable -> onLoadUserFailed(throwable));
    }

    private void fetchRecords(long date, int page, boolean isRefresh, DriverEntity driverEntity) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("driverId", driverEntity.uuid);
        map.put("vehicleNo", driverEntity.vehicleNo);
        // Only the day part of the timestamp is sent, in yyyy-MM-dd form.
        map.put("createTime", TimeUtils.formatTime(date,"yyyy-MM-dd"));

        // Shown before the records request, so the driver header appears even if that request
        // fails.
        view.showDriverInfo(driverEntity);
        offlineRepository.getPayRecords(map).compose(RxUtil.applySchedulers())
                .subscribe(data -> onRecordsLoaded(page,isRefresh,data), throwable -> onLoadRecordsFailed(throwable));
    }

    private void onRecordsLoaded(int page, boolean isRefresh, OfflinePayDataEntity data) {
        // Updated only on success, so after a failed load-more the next one asks for the same page
        // again.
        pageIndex = page;
        view.hideLoading();
        view.finishRefresh();
        view.showRecords(data.getAaData(),isRefresh);
    }

    /**
     * Both failure paths only stop the loading and refresh indicators; the error itself is never
     * shown to the view.
     */
    private void onLoadRecordsFailed(Throwable throwable) {
        view.hideLoading();
        view.finishRefresh();
    }

    private void onLoadUserFailed(Throwable throwable) {
        view.hideLoading();
        view.finishRefresh();
    }
}
