/*
 * Groups AMap OfflineMapCity entries with a count and flags. The constructor sets only list and
 * downloadingCount, so both booleans stay false and updataList stays null until the caller fills
 * them in.
 */
package dranonor.travel.driver.data.entity;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.List;

/**
 * 离线地图城市列表：下载中的城市在前（downloadingCount 个），其后为已下载的城市；
 * hasLoading / hasPausing 为是否有城市在下载 / 暂停，updataList 为有更新的已下载城市（没有时为 null）。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class CityList {
    public List<OfflineMapCity> list;
    public int downloadingCount;
    public boolean hasLoading;
    public boolean hasPausing;
    public List<OfflineMapCity> updataList;

    public CityList(List<OfflineMapCity> list, int downloadingCount) {
        this.list = list;
        this.downloadingCount = downloadingCount;
    }
}
