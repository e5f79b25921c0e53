/*
 * Pairs the pickup view with its presenter: the presenter receives navigation location and route
 * info and supplies the pickup position and emulator flag, while the view shows the order, the
 * remaining distance and time, the loading state and the emulator control.
 */
package dranonor.travel.driver.module.dispatch;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.DispatchVO;

public interface DispatchContract {

  interface View extends IBaseView<Presenter> {

    void onDispatchRefresh();

    /**
     * Boxed so that null can be passed for both, as the presenter does for map event type 201.
     */
    void showRetainDistanceAndTime(Integer km, Integer minutes);

    void showDispatch(DispatchVO orderVO);

    void setEmulatorVisible(boolean visibility);

    void hideRoute();

    void showLoading();

    void hideLoading();

    Context getContext();
  }

  interface Presenter extends IBasePresenter {

    void onNaviLocation(AMapNaviLocation location);

    void onNaviInfo(NaviInfo info);

    LatLng getDispatchLatLng();

    boolean isDebugEmulator();

    void onRouteEnd();
  }
}
