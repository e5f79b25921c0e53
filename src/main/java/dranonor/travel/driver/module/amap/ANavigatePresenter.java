/*
 * Presenter for the navigation screen that turns MapEvent objects posted on the default EventBus
 * into calls on the navigation view. Events are handled on the main thread only between
 * registerEventBus and unregisterEventBus, which the owner must pair. A navigation-start event
 * also records a title, which saveNaviResult later stores with the start, end and type.
 */
package dranonor.travel.driver.module.amap;

import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.MapEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ANavigatePresenter extends BasePresenter implements ANavigateContract.Presenter {
    ANavigateContract.View view;
    UserRepository userRepository;
    AnalyzeRepository analyzeRepository;
    /**
     * Null until a type-106 event arrives; each such event overwrites it, with null if that
     * event's extraTwo is null.
     */
    String naviTitle;

    @Inject
    public ANavigatePresenter(ANavigateContract.View view, UserRepository userRepository, AnalyzeRepository analyzeRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
    }

    public void registerEventBus() {
        // EventBus throws if this presenter is already registered, so calling this twice without
        // unregistering fails.
        EventBus.getDefault().register(this);
    }

    @Override
    public void start2() {
        super.start2();
    }

    @Override
    public void detach() {
        super.detach();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    // 按事件类型分发给导航页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Each case checks only the fields it reads; events of any other type are ignored by the
        // default branch.
        switch (event.type) {
            case 103:
                view.showCurrentLocation(userRepository.getLatLng());
                break;
            case 101:
                if (event.data == null) return;
                view.showGpsStatus((Boolean) event.data);
                break;
            case 102:
                if (event.data == null || event.extra == null) return;
                // The casts unbox Integer values; a payload of another type throws
                // ClassCastException on the main thread.
                view.updateRouteInfo((int) event.data, (int) event.extra);
                break;
            case 106:
                if (event.data == null || event.extra == null) return;
                naviTitle = (String) event.extraTwo;
                view.startNavigation((LatLng) event.data, (LatLng) event.extra);
                break;
            case 105:
                if (event.data == null) return;
                // The route starts from the repository's current position, so the event is dropped
                // when no position is known.
                if (userRepository.getLatLng() == null) return;
                view.calculateRoute(userRepository.getLatLng(), (LatLng) event.data);
                break;
            case 104:
                if (event.data == null || event.extra == null) return;
                view.showRoute((LatLng) event.data, (LatLng) event.extra);
                break;
            case 1000:
                view.exitNavigation();
                break;
            case 107:
                if (event.data == null) return;
                view.setMapLockState((Boolean) event.data);
                break;
            default:
                break;
        }
    }

    @Override
    public LatLng getCurrentLatLng() {
        return userRepository.getLatLng();
    }

    @Override
    public void saveNaviResult(LatLng start, LatLng end, int type) {
        // Passes the title from the latest start event; before any such event it passes null.
        analyzeRepository.insertNaviResult(naviTitle, start, end, type);
    }
}
