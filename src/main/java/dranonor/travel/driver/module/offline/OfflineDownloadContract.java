/*
 * Pairs the download page's view and presenter. The presenter takes per-city actions by city name
 * as well as bulk actions. The view receives a CityList to show and three flags that mark the bulk
 * buttons as active.
 */
package dranonor.travel.driver.module.offline;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.CityList;

public interface OfflineDownloadContract {
    interface View extends IBaseView<Presenter> {
        void showCities(CityList cities);

        void setDownloadAllSelected(boolean selected);

        void setPauseAllSelected(boolean selected);

        void setUpdateAllSelected(boolean selected);
    }

    interface Presenter extends IBasePresenter {
        void downloadCity(String city);

        void updateCity(String city);

        void deleteCity(String city);

        void pauseCity(String city);

        void downloadAll();

        void updateAll();

        void pauseAll();

        void cancelAll();
    }
}
