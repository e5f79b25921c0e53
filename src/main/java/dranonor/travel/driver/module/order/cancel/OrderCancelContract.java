/*
 * Pairs the presenter and view roles of the cancel-order screen. The presenter loads the reasons
 * and the cancel description, stores the chosen reason and submits; the view shows the reasons,
 * the description, and the reason once cancelling succeeds.
 */
package dranonor.travel.driver.module.order.cancel;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.CancelReasonEntity;
import dranonor.travel.driver.module.vo.CancelDesVO;

public interface OrderCancelContract {

  interface Presenter extends IBasePresenter {

    void loadCancelReasons();

    void setCancelReason(String cancelReason, int cancelReasonId);

    String getCancelReason();

    void submitCancel(String cause);

    void onRefresh();
  }

  interface View extends IBaseView<Presenter> {

    void showCancelReasons(List<CancelReasonEntity> result);

    void showCancelReason(String reason);

    void showCancelDescription(CancelDesVO entity);
  }
}
