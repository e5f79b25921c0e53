/*
 * Pairs the view and presenter interfaces of the settings screen. The view side receives results:
 * upgrade info, logout completion and the car info refresh. The presenter side offers logout,
 * screen-on and upgrade requests, plus reads of local driver data and the on-settings flag.
 * SettingActivity and SettingPresenter implement the two halves.
 */
package dranonor.travel.driver.module.main.mine.setting;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;

/**
 * 契约接口
 */
public interface SettingContract {

    interface View extends IBaseView<Presenter> {

        void showUpgradeInfo(UpgradeEntity entity);

        void onLogout();

        /**
         * Called by SettingActivity itself on resume; it reads driver data through the presenter.
         */
        void refreshCarInfo();
    }

    interface Presenter extends IBasePresenter {
        void logout();

        /**
         * 保持屏幕常亮
         */
        void setScreenOn(boolean keepScreenOn);

        boolean isScreenOn();

        /**
         * 检查升级信息
         */
        void checkUpgrade(String curVersion);


        DriverEntity getDriverInfo();

        boolean isReportAll();

        void setOnSetting(boolean setting);

    }
}
