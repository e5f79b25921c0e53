/*
 * Defines the contract between the show-area presenter and its view. The view supplies a Context,
 * draws a fence area from a FenceAreaEntity, and moves the map camera to fit given bounds.
 */
package dranonor.travel.driver.module.main.showarea;

import android.content.Context;

import com.amap.api.maps.model.LatLngBounds;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.FenceAreaEntity;

public interface ShowAreaContract {

    /**
     * Adds nothing beyond IBasePresenter.
     */
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
        Context getContext();

        void showFenceArea(FenceAreaEntity entity);

        void moveCameraToBounds(LatLngBounds latLngBounds);

    }
}
