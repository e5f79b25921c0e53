/*
 * Base fragment that implements both the AMap navigation listener and the navigation view listener
 * with empty bodies, so a subclass overrides only the callbacks it needs. No method here keeps
 * state or touches a view; each callback simply returns, and the one callback with a result,
 * onNaviBackClick, answers false. Several callbacks exist as overloads taking different argument
 * types, and every form is stubbed so whichever one the SDK invokes is covered.
 */
package dranonor.travel.driver.module.amap;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

import dranonor.travel.driver.common.BaseFragment;

/**
 * AMapNaviViewListener BaseFragment
 */

public class ANavigateBaseFragment extends BaseFragment implements AMapNaviListener, AMapNaviViewListener  {

    /**
     * Ignores the lock flag; a subclass that tracks lock state must override this.
     */
    @Override
    public void onLockMap(boolean isLock) {

    }

    /**
     * 点击返回回调
     */
    @Override
    public boolean onNaviBackClick() {
        // Always answers false, so a subclass that wants another answer for the back button must
        // override this method.
        return false;
    }

    @Override
    public void onNaviMapMode(int mode) {

    }

    @Override
    public void onNaviSetting() {

    }

    /**
     * 点击转弯图标回调
     */
    @Override
    public void onNaviTurnClick() {

    }

    /**
     * 下一个道路图标点击回调
     */
    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    /**
     * Empty, so nothing is set up on the navigation view once it has loaded unless a subclass does
     * it.
     */
    @Override
    public void onNaviViewLoaded() {
    }

    /**
     * 退出导航的时候回调
     */
    @Override
    public void onNaviCancel() {

    }

    /**
     * 导航节点更新信息
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }
    /**
     * NaviInfo更新回调接口
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo amapNaviInfo) {
    }

    /**
     * Both initialisation outcomes, this one and onInitNaviFailure, are ignored, so a subclass
     * that must react to initialisation has to override one or both.
     */
    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    /**
     * The two onGetNavigationText overloads differ only by the leading int; neither speaks nor
     * shows the text here.
     */
    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * Route success and failure are each stubbed twice, once taking ints and once taking an
     * AMapCalcRouteResult further down; a subclass that overrides only one form will miss calls
     * made through the other.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * GPS on and off changes are dropped here; the flag is not stored anywhere.
     */
    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    /**
     * Lane info has an array overload with two byte arrays and a single-object overload; both are
     * empty.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    /**
     * The three OnUpdateTrafficFacility overloads accept a single item, a single AMap item or an
     * array, and all three ignore their input.
     */
    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    /**
     * The two aimless-mode callbacks receive congestion data and statistics, and both discard
     * them.
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo arg0) {
    }
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat arg0) {
    }

}
