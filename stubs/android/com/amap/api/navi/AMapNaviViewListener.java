// Stand-in for the AMap navigation SDK's AMapNaviViewListener: what an AMapNaviView reports. The
// stand-in view calls onNaviViewLoaded and onNaviViewShowMode; the rest exist for implementers.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int type);

    void onNaviViewShowMode(int mode);
}
