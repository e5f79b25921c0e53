/*
 * Contract for the location and route sync component: start and stop control periodic uploads, and
 * the other methods feed navigation data in or send a snapshot immediately.
 */
package dranonor.travel.driver.ALS;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;

import dranonor.travel.driver.ALS.bean.ALSSyncData;

public interface ISyncHandle {
    void start();

    void addLocation(AMapNaviLocation aMapNaviLocation);

    void setRoute(AMapNaviPath path);

    void updateCurrentIndex(NaviInfo info, AMapNaviPath aMapNaviPath);

    void dispatchSyncData(ALSSyncData syncData);

    void stop();

    void forceSync();
}
