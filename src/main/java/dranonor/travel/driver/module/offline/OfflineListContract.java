/*
 * Declares both sides of the offline city list screen. The presenter loads, refreshes and searches
 * cities and handles a city click. The view shows the full list or search results, exposes its
 * Context and posts an offline event.
 */
package dranonor.travel.driver.module.offline;

import android.content.Context;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.OpenCityEntity;

public interface OfflineListContract {

    interface View extends IBaseView<Presenter> {
        void showCities(List<OpenCityEntity> list);

        void showSearchResults(List<OpenCityEntity> list);

        Context getContext();

        void postOfflineEvent();
    }

    interface Presenter extends IBasePresenter {
        void loadCities();

        void search(String s);

        void refreshCities();

        void onCityClick(OpenCityEntity item);
    }

}
