/*
 * Pairs the navigation screen's view and presenter: the view exposes map, route, GPS, lock and
 * navigation-control operations, while the presenter supplies the current position and records a
 * navigation result.
 */
package dranonor.travel.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;

public interface ANavigateContract {
    interface View extends IBaseView<Presenter> {

        /**
         * ANavigatePresenter fills both arguments from an event's data and extra values.
         */
        void updateRouteInfo(int distance, int time);

        /**
         * 显示当前位置
         */
        void showCurrentLocation(LatLng latLng);

        /**
         * 计算从起点到终点的路线
         */
        void calculateRoute(LatLng start, LatLng end);

        /**
         * 显示当前启动点到终点的路线
         */
        void showRoute(LatLng start, LatLng end);

        /**
         * 更新导航参数
         */
        void updateNaviInfo(NaviInfo naviInfo);

        /**
         * Gps 状态改变时，更新页面Ui
         */
        void showGpsStatus(boolean enabled);

        /**
         * 设置地图的锁定模式
         */
        void setMapLockState(boolean locked);

        void startNavigation(LatLng start, LatLng end);

        void exitNavigation();

        void refreshNavigationUi();
    }

    interface Presenter extends IBasePresenter {
        LatLng getCurrentLatLng();

        /**
         * The type value is passed unchanged to the stored result together with start and end.
         */
        void saveNaviResult(LatLng start, LatLng end, int type);
    }

}
