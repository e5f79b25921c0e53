/*
 * Defines the two sides of the complaint screen. The view shows reason lists, a just-submitted
 * complaint or an existing complaint's result. The presenter holds the order id, checks complaint
 * status, loads reasons and submits the selected reason.
 */
package dranonor.travel.driver.module.order.complain;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.ComplainEntity;

/**
 * 订单投诉
 */
public interface OrderComplainContract {
    interface View extends IBaseView<Presenter> {

        void showSubmitSuccess(String orderUuid, String reason);

        void showComplainResult(String orderUuid, String reason, String result, boolean isDealing);

        void showComplainList(List<ComplainEntity> list);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String uuid);

        void submitComplain(String reason);

        String getOrderUuid();

        void checkComplainStatus();

        void loadComplainReasons();
    }
}
