/*
 * Drives the pickup screen from repositories and event-bus traffic. start(orderVO) stores the
 * order, shows it along with the repository's remaining distance and time, then registers on the
 * default EventBus; stop() unregisters, so each start needs a matching stop, and EventBus throws
 * if start registers the same instance twice. Events are delivered on the main thread: map types
 * 203 and 202 carry navigation data, 201 passes nulls for the remaining figures, and dispatch type
 * 2 refreshes the view.
 */
package dranonor.travel.driver.module.dispatch;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

import javax.inject.Inject;

import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.DispatchEvent;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.vo.DispatchVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchPresenter extends BasePresenter implements DispatchContract.Presenter {

  /**
   * Null until start() runs.
   */
  DispatchVO dispatchVO;

  DispatchContract.View view;

  UserRepository userRepository;

  DispatchRepository dispatchRepository;

  @Inject
  public DispatchPresenter(DispatchContract.View view,
      UserRepository userRepository,
      DispatchRepository dispatchRepository) {
    this.view = view;
    this.userRepository = userRepository;
    this.dispatchRepository=dispatchRepository;
  }

  public void start(DispatchVO orderVO){
    this.dispatchVO = orderVO;
    view.showDispatch(dispatchVO);
    view.showRetainDistanceAndTime(dispatchRepository.getRetainDistance(),dispatchRepository.getRetainTime());
    // Registering last means no event can reach the view before the order and initial figures are
    // shown.
    EventBus.getDefault().register(this);
  }

  @Override
  public void start2() {
    super.start2();
    // The display flag follows start2 and detach: it is true while started and false after.
    dispatchRepository.setIsDispatchDisplay(true);
  }

  @Override
  public void detach() {
    super.detach();
    dispatchRepository.setIsDispatchDisplay(false);
  }

  public void stop(){
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMapEvent(MapEvent event){

    switch (event.type){
      case 203:
        // Events without data are ignored before the cast, so a null payload never reaches the
        // handlers.
        if(event.data == null) return;
        onNaviLocation((AMapNaviLocation) event.data);
        break;
      case 202:
        if(event.data == null) return;
        NaviInfo info = (NaviInfo) event.data;
        // Live navigation values replace the repository figures shown by start().
        view.showRetainDistanceAndTime(info.getPathRetainDistance(),info.getPathRetainTime());
        onNaviInfo(info);
        break;
      case 201:
        view.showRetainDistanceAndTime(null,null);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDispatchEvent(DispatchEvent event){
    switch (event.type){
      case 2:
        view.onDispatchRefresh();
        break;
    }
  }

  @Override
  public void onNaviLocation(AMapNaviLocation location) {

  }

  @Override
  public void onNaviInfo(NaviInfo info) {

  }

  @Override
  public void onRouteEnd() {

  }

  @Override
  public LatLng getDispatchLatLng() {
    // Delegates to the repository; this presenter keeps no copy of the position.
    return dispatchRepository.getDispatchCurrentLatLng();
  }

  @Override
  public boolean isDebugEmulator() {
    return userRepository.getDebugEmulator();
  }
}
