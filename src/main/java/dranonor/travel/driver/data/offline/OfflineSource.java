/*
 * The contract for offline map work: managing the map manager's lifetime, storing the download
 * reminder choice, checking and toggling city downloads, fetching open cities and pay records, and
 * logging a city record. In the implementation shown, create and destroy decide when the manager
 * exists, and getOfflineMapManager builds one again on demand.
 */
package dranonor.travel.driver.data.offline;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.util.List;
import java.util.Map;

import dranonor.travel.driver.data.entity.OfflinePayDataEntity;
import dranonor.travel.driver.data.entity.OpenCityEntity;

import rx.Observable;

public interface OfflineSource {
    // 获取离线管理对象
    OfflineMapManager getOfflineMapManager();

    // 初始化离线管理对象
    void create();

    // 销毁离线管理对象
    void destroy();

    /**
     * 标记用户不再提示离线地图下载信息
     */
    void setNotRemind();

    /**
     * 标记用户下次再提示离线地图下载信息
     */
    void setLaterRemind();

    /**
     * 获取提醒标志，是否需要提醒
     *
     * @return true：需要提醒；false：不需要提醒
     */
    boolean getIfCheckRemind();

    /**
     * 同步检查当前选择的城市是否已在已下载的离线城市列表中
     *
     * @return true：已在列表中；false：未找到
     */
    boolean syncIsDownload(String cityName);

    /**
     * 下载或者暂停选择的城市对应的离线包。
     */
    void asyncDownloadOrPause(String cityName);

    /**
     * Returns the list of open cities as an Observable; in OfflineRepository this comes straight
     * from OfflineApi.
     */
    Observable<List<OpenCityEntity>> getOpenCityList();

    /**
     * Returns pay records for the given parameter map; OfflineRepository passes the map to
     * OfflineApi without changing it.
     */
    Observable<OfflinePayDataEntity> getPayRecords(Map<String, String> params);

    /**
     * Writes the fields of one offline city record to the log; OfflineRepository logs a notice
     * instead when the record is null.
     */
    void print(OfflineMapCity info);
}
