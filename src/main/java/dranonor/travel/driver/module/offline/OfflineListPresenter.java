/*
 * Loads the cities that can be downloaded for offline maps, adds data from the offline map manager
 * and puts the device's last known city first, then shows the list on the view. A search filters
 * the cached list. A click on a city starts or pauses its download through the repository and then
 * tells the view. The list loads on start2 and again when an EventBus event of type 10 or 12
 * arrives. registerEventBus must be called before any event can arrive, and detach unregisters and
 * cancels any pending search.
 */
package dranonor.travel.driver.module.offline;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.OpenCityEntity;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OfflineEvent;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class OfflineListPresenter extends BasePresenter implements OfflineListContract.Presenter {

    OfflineListContract.View view;
    OfflineRepository offlineRepository;
    UserRepository userRepository;

    /**
     * Holds only the pending search, apart from the base class's subscriptions, so it can be
     * cancelled by itself.
     */
    Subscription subscription;

    /**
     * Last list that buildCityList produced. It stays null until the first load finishes, and
     * searches read from it.
     */
    List<OpenCityEntity> cities;
    /**
     * Current search text. While it is non-empty, a reload updates cities but leaves the search
     * results on screen.
     */
    String keyword;

    @Inject
    public OfflineListPresenter(OfflineListContract.View view, OfflineRepository offlineRepository, UserRepository userRepository) {
        this.view = view;
        this.offlineRepository = offlineRepository;
        this.userRepository = userRepository;
    }

    /**
     * start2 does not call this, so the owner must call it or onOfflineEvent never fires.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void start2() {
        super.start2();
        loadCities();
    }

    @Override
    public void detach() {
        super.detach();
        EventBus.getDefault().unregister(this);
        // Drops a pending search so its results are not delivered after detach.
        refreshCities();
    }

    @Override
    public void loadCities() {
        // Each load goes into the base class's subscriptions. The mapping step runs the map
        // manager lookups in buildCityList.
        subscriptions.add(offlineRepository.getOpenCityList()
                .compose(RxUtil.<List<OpenCityEntity>>applySchedulers())
                .map(list -> buildCityList(list))
                .subscribe(this::onCitiesLoaded, this::handleLoadError));

    }

    /**
     * Drops open cities whose name is empty, whose name matches the current city, or that the map
     * manager cannot find. For example, with open cities [A, B, ""], last known city B, and both A
     * and B known to the manager, the result is [B marked current, A].
     */
    private List buildCityList(List list) {
        List result = new ArrayList();
        OfflineMapManager mapManager = offlineRepository.getOfflineMapManager();
        AMapLocationClient locationClient = new AMapLocationClient(view.getContext());
        // A new location client is made on each build. Its last known location may be null, and
        // that case is handled below.
        AMapLocation currentLocation = locationClient.getLastKnownLocation();

        // The empty string skips the current-city block and never equals a non-empty city name at
        // the duplicate check.
        String currentCity = currentLocation == null ? "" : currentLocation.getCity();
//        if addCurrent city
        if (!TextUtils.isEmpty(currentCity)) {
            OfflineMapCity city = mapManager.getItemByCityName(currentCity);
            if (city != null) {
                OpenCityEntity entity = new OpenCityEntity();
                entity.cityName = city.getCity();
                entity.isCurrent = true;
                entity.adcode = city.getAdcode();
                entity.jianpin = city.getJianpin();
                entity.state = city.getState();
                entity.size = city.getSize();
                // result is still empty here, so the current city ends up first.
                result.add(0, entity);
                offlineRepository.print(city);
            }
        }
        if (list != null && list.size() > 0) {
            for (Object aList : list) {
                OpenCityEntity entity = (OpenCityEntity) aList;
                if (TextUtils.isEmpty(entity.cityName)) {
                    continue;
                }
                // The current city has already been added at the top, so it is not listed twice.
                if (currentCity.equals(entity.cityName)) {
                    continue;
                }
                OfflineMapCity city = mapManager.getItemByCityName(entity.cityName);
                // Cities unknown to the map manager are left out rather than listed without state
                // and size.
                if (city != null) {
                    entity.adcode = city.getAdcode();
                    entity.jianpin = city.getJianpin();
                    entity.state = city.getState();
                    entity.size = city.getSize();
                    result.add(entity);
                    offlineRepository.print(city);
                }
            }
        }
        return result;
    }

    private void onCitiesLoaded(List list) {
        this.cities = list;
        // With an active keyword, the new list is only cached. Clearing the keyword later shows it
        // through search.
        if (TextUtils.isEmpty(keyword))
            view.showCities(list);
    }

    private void handleLoadError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        // Cancels the earlier search first, so results for an older keyword cannot arrive after a
        // newer one.
        refreshCities();

        if (!TextUtils.isEmpty(keyword)) {
            subscription = Observable.just(keyword)
                    .compose(RxUtil.<String>applySchedulers())
                    .map(value -> filterCities(keyword, value))
                    .subscribe(this::showSearchResults, this::handleSearchError);
        } else {
            // An empty keyword shows the cached list again. It is null if no load has finished.
            view.showCities(cities);
        }
    }

    /**
     * A city matches when its name contains the keyword anywhere, which is case-sensitive, or when
     * its jianpin starts with the keyword in lower case. For example, keyword "Ab" matches a
     * jianpin beginning "ab". The cities field is read when this runs, not when the search began.
     */
    private List filterCities(String keyword, String value) {
        List list = new ArrayList();
        if (cities == null) {
            return list;
        }
        for (Object city : cities) {
            OpenCityEntity entity = (OpenCityEntity) city;
            if (entity.cityName.contains(keyword) || entity.jianpin.startsWith(keyword.toLowerCase())) {
                list.add(entity);
            }
        }
        return list;
    }

    private void showSearchResults(List list) {
        view.showSearchResults(list);
    }

    private void handleSearchError(Throwable e) {
        showNetworkError2(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void refreshCities() {
        // Does nothing when no search is pending.
        if (subscription == null) return;
        subscription.unsubscribe();
        subscription = null;
    }


//    下载
    @Override
    public void onCityClick(OpenCityEntity city) {
        // A city in state 4 or 1 gets no action. Any other state goes through startDownload, and
        // download failures show a toast.
        if (city.state != 4 && city.state != 1) {
            subscriptions.add(Observable.just(city.cityName)
                    .compose(RxUtil.<String>applySchedulers())
                    .map(this::startDownload)
                    .subscribe(this::onDownloadDone, OfflineListPresenter::showDownloadError));
        }
    }


    private String startDownload(String cityName) {
        OfflineMapManager mapManager = offlineRepository.getOfflineMapManager();
        // The state is read fresh from the map manager instead of from the entity. If the name is
        // unknown, city is null, and the exception from getState reaches showDownloadError.
        OfflineMapCity city = mapManager.getItemByCityName(cityName);
        int state = city.getState();
        Logger.e("-----> state = " + state);
        // State 0 skips the repository call, but onDownloadDone still runs.
        if (state != 0) {
            offlineRepository.asyncDownloadOrPause(cityName);
        }
        return cityName;
    }

    private void onDownloadDone(String cityName) {
        // Runs after startDownload returns, whether or not a download was started or paused.
        view.postOfflineEvent();
    }

    private static void showDownloadError(Throwable e) {
        // The throwable is ignored, and every error shows the same fixed text.
        ToastUtil.getInstance().show("下载失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        int type = event.type;
        // Types 10 and 12 reload everything, so state and size come again from the map manager.
        // All other types are ignored.
        if (type == 10//
                || type == 12//
                ) {
            loadCities();
        }
    }

}
