/*
 * Drives the offline map download screen. It reads the downloading and downloaded city lists from
 * the repository's OfflineMapManager, summarises them into a CityList for the view, and forwards
 * per-city and bulk actions to the manager. Most work runs in Rx chains on the schedulers chosen
 * by RxUtil.applySchedulers, and each subscription is added to subscriptions. The last loaded
 * CityList is kept in a field, and updateAll and downloadAll act only on that snapshot. register
 * subscribes to OfflineEvent, whose types 10 to 12 trigger a reload, and detach unregisters it.
 */
package dranonor.travel.driver.module.offline;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.CityList;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OfflineEvent;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class OfflineDownloadPresenter extends BasePresenter
        implements OfflineDownloadContract.Presenter {

    OfflineDownloadContract.View view;
    OfflineRepository offlineRepository;
    UserRepository userRepository;
    /**
     * Snapshot from the latest successful load. It is null until the first load completes, and
     * while it is null updateAll and downloadAll skip their work.
     */
    CityList cityList;

    @Inject
    public OfflineDownloadPresenter(OfflineDownloadContract.View view,
                                    OfflineRepository offlineRepository,
                                    UserRepository userRepository) {
        this.view = view;
        this.offlineRepository = offlineRepository;
        this.userRepository = userRepository;
    }

    /**
     * Pair each register with detach. EventBus throws if the same subscriber is registered twice.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void start2() {
        super.start2();
        // Each start2 reloads, so the list is refreshed every time the screen restarts.
        cancelAll();
    }

    @Override
    public void detach() {
        super.detach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void cancelAll() {
        // A single null item starts the chain, so loadCityList runs on the scheduler RxUtil picks.
        // The result then goes to showCityList, or the error to the network error handler.
        subscriptions.add(Observable.just((Object) null)
                .compose(RxUtil.applySchedulers())
                .map(o -> loadCityList(o))
                .subscribe(o -> showCityList(o),
                        e -> showNetworkError4(e)));
    }

    /**
     * Builds one list with the downloading cities first and the downloaded ones after them, and
     * records the split as downloadingCount. Example: 2 downloading and 3 downloaded give a list
     * of 5 with count 2, so indices 0 and 1 are the downloading part.
     */
    private CityList loadCityList(Object o) {
        OfflineMapManager manager = offlineRepository.getOfflineMapManager();
        ArrayList<OfflineMapCity> downloadingList = manager.getDownloadingCityList();
        ArrayList<OfflineMapCity> downloadList = manager.getDownloadOfflineMapCityList();
        List<OfflineMapCity> list = new ArrayList<>();
        // Either list may come back null. A null list adds nothing, and a null downloading list
        // gives a count of 0.
        if (downloadingList != null) list.addAll(downloadingList);
        if (downloadList != null) list.addAll(downloadList);
        CityList cityList = new CityList(list, downloadingList == null ? 0 : downloadingList.size());
        // 检查下载、暂停等状态
        if (downloadingList != null && downloadingList.size() > 0) {
            boolean loading = false;
            boolean pausing = false;
            for (OfflineMapCity city : downloadingList) {
                // States 0 and 2 set loading, and states 3 and 5 set pausing. Any other state
                // changes neither flag.
                switch (city.getState()) {
                    case 0: {
                        loading = true;
                        break;
                    }
                    case 5: {
                        pausing = true;
                        break;
                    }
                    case 2: {
                        loading = true;
                        break;
                    }
                    case 3: {
                        pausing = true;
                        break;
                    }
                }
                // Once both flags are true, no further city can change them, so the loop stops
                // early.
                if (loading && pausing) {
                    break;
                }
            }
            // The flags are written only when at least one city is downloading. Otherwise they
            // keep whatever values CityList starts with.
            cityList.hasLoading = loading;
            cityList.hasPausing = pausing;
        }
        // 检查更新
        if (downloadList != null && downloadList.size() > 0) {
            ArrayList<OfflineMapCity> updateList = new ArrayList<>();
            for (OfflineMapCity city : downloadList) {
                // Only downloaded cities in state 7 are collected for updating.
                switch (city.getState()) {
                    case 7: {
                        updateList.add(city);
                        break;
                    }
                }
            }
            // updataList is left as CityList initialises it when no city is in state 7.
            if (updateList.size() > 0) {
                cityList.updataList = updateList;
            }
        }
        return cityList;
    }

    private void showCityList(CityList cityList) {
        // The snapshot is stored before the view is updated, so the bulk actions work on the same
        // list that is shown.
        this.cityList = cityList;
        view.showCities(cityList);
    }

    private void showNetworkError4(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void deleteCity(String cityCode) {
        // Removal runs on the Rx chain's scheduler. Success and failure are only logged, and the
        // view is not reloaded here.
        subscriptions.add(Observable.just(cityCode)
                .compose(RxUtil.applySchedulers())
                .map(s -> removeCity(s))
                .subscribe(s -> logRemove(s),
                        e -> logRemoveFailed(e)));
    }

    private String removeCity(String cityCode) {
        OfflineMapManager manager = offlineRepository.getOfflineMapManager();
        manager.remove(cityCode);
        return cityCode;
    }

    private static void logRemove(String cityCode) {
        Logger.info("删除：" + cityCode);
    }

    private static void logRemoveFailed(Throwable e) {
        Logger.info("删除失败");
    }

    @Override
    public void updateCity(String cityCode) {
        // Runs synchronously on the calling thread. An AMapException is printed and swallowed, so
        // the caller gets no failure signal.
        try {
            OfflineMapManager manager = offlineRepository.getOfflineMapManager();
            manager.updateOfflineCityByName(cityCode);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseCity(String cityCode) {
        // Delegates to the same repository call as downloadCity, passing the city code unchanged.
        offlineRepository.asyncDownloadOrPause(cityCode);
    }

    @Override
    public void downloadCity(String cityCode) {
        offlineRepository.asyncDownloadOrPause(cityCode);
    }

    @Override
    public void updateAll() {
        // Updates every city in the last snapshot's updataList, then clears the update-all
        // selection on the view. An error is ignored, which leaves the selection as it was.
        subscriptions.add(Observable.just((Object) null)
                .compose(RxUtil.applySchedulers())
                .map(o -> updateOutdatedCities(o))
                .subscribe(o -> showUpdateResult(o),
                        e -> ignoreDownloadError(e)));
    }

    private Object updateOutdatedCities(Object o) {
        if (cityList != null && cityList.updataList != null && cityList.updataList.size() > 0) {
            // updateCity is called inside the Rx map, so here it runs on that chain's scheduler
            // rather than the caller's thread.
            for (OfflineMapCity city : cityList.updataList) {
                updateCity(city.getCity());
            }
        }
        return o;
    }

    private void showUpdateResult(Object o) {
        view.setUpdateAllSelected(false);
    }

    @Override
    public void downloadAll() {
        // Re-requests the downloading cities from the snapshot, then clears the download-all
        // selection. Errors are dropped silently.
        subscriptions.add(Observable.just((Object) null)
                .compose(RxUtil.applySchedulers())
                .map(o -> resumeDownloads(o))
                .subscribe(o -> showDownloadResult(o),
                        e -> ignoreResumeError(e)));
    }

    private Object resumeDownloads(Object o) {
        // Only the first downloadingCount entries are the downloading part of the snapshot.
        // Example: with 5 entries and a count of 2, only indices 0 and 1 are checked.
        if (cityList != null && cityList.list != null && cityList.downloadingCount > 0) {
            int count = cityList.downloadingCount;
            List<OfflineMapCity> list = new ArrayList<>();
            list.addAll(cityList.list);
            for (int i = 0; i < list.size() && i < count; i++) {
                OfflineMapCity city = list.get(i);
                // Cities downloading (0) or waiting (2) are skipped, since pauseCity would pause
                // them; every other city is resumed through it.
                if (city.getState() != 0 && city.getState() != 2) {
                    Logger.e("-----> 重新下载：" + city.getCity());
                    pauseCity(city.getCity());
                }
            }
        }
        return o;
    }

    private void showDownloadResult(Object o) {
        view.setDownloadAllSelected(false);
    }

    @Override
    public void pauseAll() {
        // Calls the manager's stop on the Rx scheduler, then clears the pause-all selection. A
        // failure leaves the selection untouched.
        subscriptions.add(Observable.just((Object) null)
                .compose(RxUtil.applySchedulers())
                .map(o -> stopDownloads(o))
                .subscribe(o -> showPauseResult(o),
                        e -> ignoreStopError(e)));
    }

    private Object stopDownloads(Object o) {
        offlineRepository.getOfflineMapManager().stop();
        return o;
    }

    private static void ignoreStopError(Throwable e) {}

    private void showPauseResult(Object o) {
        view.setPauseAllSelected(false);
    }

    private static void ignoreResumeError(Throwable e) {}

    private static void ignoreDownloadError(Throwable e) {}

    /**
     * Runs on the main thread. Event types 10, 11 and 12 reload the list, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        switch (event.type) {
            case 10:
            case 11:
            case 12:
                cancelAll();
                break;
        }
    }

}
