/*
 * Defines the map screen's contract. The view takes a list of positions, the order's start and end
 * LatLng, and a flag saying whether the map should fit bounds.
 */
package dranonor.travel.driver.module.amap;

import com.amap.api.maps.model.LatLng;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.RespGetPositionVO;

/**
 * 地图模块的契约类
 */

public interface AMapContract {

  /**
   * This Presenter adds nothing beyond IBasePresenter.
   */
  interface Presenter extends IBasePresenter {

  }

  interface View extends IBaseView<Presenter> {
    /**
     * 地图打点
     * @param positionVOs
     */
    void showPositions(List<RespGetPositionVO> positionVOs, LatLng orderStartLatlng, LatLng orderEndLatlng, boolean needBounds);
  }
}
