/*
 * Loads paged cleaning records from UserRepository and reports them through the view. Both load
 * methods build a parameter map (a month in day mode, start and end dates in range mode, plus the
 * page number) and subscribe to getCleanList. On success the requested page becomes currentPage
 * and the records are pushed to the view. Success and failure both stop the loading, refresh and
 * load-more indicators.
 */
package dranonor.travel.driver.module.information.car;

import android.util.ArrayMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.CleanRecord;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.utils.RxUtil;

public class CarCleanRecordsPresenter extends BasePresenter implements CarCleanRecordsContract.Presenter {

    private CarCleanRecordsContract.View view;
    private UserRepository userRepository;

    /**
     * Last page that loaded; both modes share it, and a successful refresh sets it back to 1.
     */
    private int currentPage = 1;

    @Inject
    public CarCleanRecordsPresenter(CarCleanRecordsContract.View view,
                                    UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void loadRecordsByDay(boolean refresh, long day) {
        // Example: after page 3 has loaded, a load-more asks for 4; if that fails, currentPage
        // stays 3, so the next load-more asks for 4 again.
        int page = refresh ? 1 : currentPage + 1;

        // Only the month is sent, so any two days in the same month give the same findMonth value
        // and the same list.
        String month = TimeUtils.formatTime(day, "yyyy-MM");

        Map<String, String> params = new ArrayMap<>();
        params.put("findMonth", month);
        params.put("nowPage", page + "");

        subscriptions.add(userRepository.getCleanList(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(models -> onDayRecordsLoaded(page, refresh, models),
                        this::onDayLoadFailed));
    }

    private void onDayRecordsLoaded(int page, boolean refresh, List<CleanRecord> models) {
        currentPage = page;

        view.hideLoadingView();
        view.stopRefreshing();
        view.stopLoadingMore();
        view.showRecords(models, refresh);
    }

    private void onDayLoadFailed(Throwable throwable) {
        view.hideLoadingView();
        view.stopRefreshing();
        view.stopLoadingMore();
    }

    @Override
    public void loadRecordsByRange(boolean refresh, long startTime, long endTime) {
        int page = refresh ? 1 : currentPage + 1;

        // The range ends are sent as whole days; the format drops any time of day.
        String startDate = TimeUtils.formatTime(startTime, "yyyy-MM-dd");
        String endDate = TimeUtils.formatTime(endTime, "yyyy-MM-dd");

        Map<String, String> params = new ArrayMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("nowPage", page + "");

        subscriptions.add(userRepository.getCleanList(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(models -> onRangeRecordsLoaded(page, refresh, models),
                        this::onRangeLoadFailed));
    }

    private void onRangeRecordsLoaded(int page, boolean refresh, List<CleanRecord> models) {
        currentPage = page;

        view.hideLoadingView();
        view.stopRefreshing();
        view.stopLoadingMore();
        view.showRecords(models, refresh);
    }

    private void onRangeLoadFailed(Throwable throwable) {
        view.hideLoadingView();
        view.stopRefreshing();
        view.stopLoadingMore();
    }

}
