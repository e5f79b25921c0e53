/*
 * Wraps the AMap offline map manager to download, pause and look up city map packages, and keeps
 * the user's offline-download reminder choice in SP. It also serves as the manager's download
 * listener, so download progress and successful removals become OfflineEvent posts on the default
 * EventBus. The manager is built in the constructor; destroy releases it, and getOfflineMapManager
 * builds a new one on demand. Calls for the list of open cities and for pay records are passed
 * straight to OfflineApi.
 */
package dranonor.travel.driver.data.offline;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.api.OfflineApi;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.data.entity.OfflinePayDataEntity;
import dranonor.travel.driver.data.entity.OpenCityEntity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.OfflineEvent;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.SP;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Singleton
public class OfflineRepository implements OfflineMapManager.OfflineMapDownloadListener,
        OfflineSource {
    UserRepository mUserRepository;
    /**
     * Null only between destroy and the next create; read it through getOfflineMapManager so a
     * manager exists before it is used.
     */
    OfflineMapManager mOfflineMapManager;
    OfflineApi mOfflineApi;
    SP mSP;

    /**
     * OFFLINE_REMIND holds 0 when never set, REMIND_NOT or REMIND_LATER; OFFLINE_TIMESTAMP is read
     * only when the flag is REMIND_LATER.
     */
    private static final String OFFLINE_REMIND = "OFFLINE_REMIND";
    private static final String OFFLINE_TIMESTAMP = "OFFLINE_TIMESTAMP";
    private static final int REMIND_LATER = 2; // 一天后再提醒的标志
    private static final int REMIND_NOT = 1;   // 不需要再提醒

    @Inject
    public OfflineRepository(UserRepository repository, OfflineApi offlineApi, SP sp) {
        // Passing this as the listener routes the manager's callbacks into onDownload, onRemove
        // and onCheckUpdate below.
        mOfflineMapManager = new OfflineMapManager(Application.getContext(), this);
        this.mUserRepository = repository;
        this.mOfflineApi = offlineApi;
        this.mSP = sp;
    }

    @Override
    public OfflineMapManager getOfflineMapManager() {
        // Calling create first means a call made after destroy gets a new manager and not null.
        create();
        return mOfflineMapManager;
    }

    @Override
    public void create() {
        if (mOfflineMapManager == null)
            mOfflineMapManager = new OfflineMapManager(Application.getContext(), this);
    }

    @Override
    public void destroy() {
        // The field is cleared even when it is already null, so a second call to destroy does
        // nothing more.
        if (mOfflineMapManager != null)
            mOfflineMapManager.destroy();
        mOfflineMapManager = null;
    }

    /**
     * 标记用户不再提示离线地图下载信息
     */
    @Override
    public void setNotRemind() {
        mSP.put(OFFLINE_REMIND, Integer.valueOf(REMIND_NOT));
    }


    /**
     * 标记用户下次再提示离线地图下载信息
     */
    @Override
    public void setLaterRemind() {
        mSP.put(OFFLINE_REMIND, Integer.valueOf(REMIND_LATER));
        // The current time is saved here so that getIfCheckRemind can measure one day from this
        // choice.
        mSP.put(OFFLINE_TIMESTAMP, Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * 获取提醒标志，是否需要提醒
     *
     * @return true：需要提醒；false：不需要提醒
     */
    @Override
    public boolean getIfCheckRemind() {
        boolean flag = true;
        // A missing key reads as 0, which matches no case, so flag stays true and a user who never
        // chose is reminded.
        int number = mSP.getInt(OFFLINE_REMIND, 0);
        switch (number) {
            case REMIND_NOT: // 不需要再提醒
                flag = false;
                break;
            case REMIND_LATER: // 超过一天后需要提醒
                long now = System.currentTimeMillis();
                long before = mSP.getLong(OFFLINE_TIMESTAMP);
                // The window is 86,400,000 ms. For example, 23 hours after the choice the
                // difference is 82,800,000, so flag is false; at 25 hours it is 90,000,000, so
                // flag is true. Math.abs also turns a saved time that lies in the future into a
                // positive gap.
                flag = Math.abs(now - before) > (24 * 60 * 60 * 1000);
                break;
        }
        return flag;
    }

    @Override
    public boolean syncIsDownload(String cityName) {
        Logger.e("-----> city = " + cityName);
        // Only cities the manager reports as downloaded are searched.
        ArrayList<OfflineMapCity> list = getOfflineMapManager().getDownloadOfflineMapCityList();
        Logger.e("-----> list.size = " + (list == null ? 0 : list.size()));
        // Returns true on the first match. A match is either name being a prefix of the other, so
        // a downloaded "Abc City" matches a query "Abc".
        for (OfflineMapCity city : list) {
            Logger.e("-----> cityName = " + city.getCity());
            if (city.getCity().equals(cityName) || city.getCity().startsWith(cityName) || cityName.startsWith(city.getCity())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载或者暂停选择的城市对应的离线包。
     *
     * @param name 城市名称
     */
    @Override
    public void asyncDownloadOrPause(String name) {
        try {
            OfflineMapManager manager = getOfflineMapManager();
            // If no city matches the name, city is null and the else branch asks the manager to
            // download by that name.
            OfflineMapCity city = manager.getItemByCityName(name);
            // A city downloading (0) or waiting (2) is paused; any other starts or resumes.
            if (city != null && (city.getState() == 0 || city.getState() == 2)) {
                manager.pauseByName(name);
            } else {
                manager.downloadByCityName(name);
            }
        } catch (AMapException e) {
            e.printStackTrace();
            Logger.e("-----> asyncDownloadOrPause出现异常！");
        }
    }

    @Override
    public Observable<List<OpenCityEntity>> getOpenCityList() {
        // Returns the OfflineApi Observable unchanged; no request runs until someone subscribes.
        return mOfflineApi.listOpenCities();
    }

    @Override
    public Observable<OfflinePayDataEntity> getPayRecords(Map<String, String> params) {
        // The parameter map is passed through to OfflineApi as it is.
        return mOfflineApi.getOfflinePayRecord(params);
    }

    @Override
    public void print(OfflineMapCity info) {
        // A null record is logged as empty and nothing else is printed.
        if (info == null) {
            Logger.e("为空！！！");
            return;
        }
        Logger.e("city=" + info.getCity() + "\n" +
                "url=" + info.getUrl() + "\n" +
                "version=" + info.getVersion() + "\n" +
                "adcode=" + info.getAdcode() + "\n" +
                "code=" + info.getCode() + "\n" +
                "Jianping=" + info.getJianpin() + "\n" +
                "Pinyin=" + info.getPinyin() + "\n" +
                "completeCode=" + info.getcompleteCode() + "\n" +
                "size=" + info.getSize() + "\n" +
                "state=" + info.getState());
    }

    /**
     * 下载监听函数，用于监听下载状态。
     *
     * @param status       下载状态
     * @param completeCode 当前下载的百分比
     * @param name         下载项目名称
     */
    @Override
    public void onDownload(int status, int completeCode, String name) {
        Logger.e("onDownload：\n" +
                "status = " + status + "\n" +
                "completeCode = " + completeCode + "\n" +
                "name = " + name);
        // Every progress callback posts one event, whatever the status. A completeCode of 100
        // posts type 12, and any other value, such as 57, posts type 11.
        int eventType = completeCode == 100 ? 12 : 11;
        EventBus.getDefault().post(new OfflineEvent(eventType));
    }

    /**
     * 移除进度监听
     *
     * @param success 是否移除完成
     * @param info    移除的目标城市包名
     * @param status  当前移除的状态描述
     */
    @Override
    public void onRemove(boolean success, String info, String status) {
        Logger.e("onRemove：\n" +
                "success = " + success + "\n" +
                "name = " + info + "\n" +
                "describe = " + status);
        // A failed removal is only logged; no event is posted.
        if (success) EventBus.getDefault().post(new OfflineEvent(10));
    }

    /**
     * 检查更新监听
     *
     * @param hasNew 是否检查到新版本
     * @param name   当前下载项目的名称。
     */
    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
        // Update checks are logged only, and no event is posted.
        Logger.e("onCheckUpdate：\n" +
                "hasNew = " + hasNew + "\n" +
                "name = " + name);
    }

}
