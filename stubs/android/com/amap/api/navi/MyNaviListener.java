// Stand-in for the AMap navigation SDK's MyNaviListener: AMapNaviListener plus further engine
// reports. The stand-in engine calls onStopNavi; the rest exist for implementers.
package com.amap.api.navi;

import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.model.NaviCongestionInfo;

public interface MyNaviListener extends AMapNaviListener {
    void onStopNavi();

    void onUpdateNaviPath();

    void updateBackupPath(NaviPath[] paths);

    void onSelectRouteId(int routeId);

    void onSuggestChangePath(long firstPathId, long secondPathId, int type, String message);

    void onUpdateTmcStatus(NaviCongestionInfo info);

    void carProjectionChange(AmapCarLocation location);

    void onGpsSignalWeak(boolean weak);

    void onInnerNaviInfoUpdate(InnerNaviInfo info);

    void onInnerNaviInfoUpdate(InnerNaviInfo[] infos);
}
