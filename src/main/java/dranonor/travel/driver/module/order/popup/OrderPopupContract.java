/*
 * Defines the view and presenter pair for the order popup screen. The presenter exposes the order
 * UUID, status and location, paid and expired checks, and setters for pay type, pay enabled,
 * cancelable and loading, along with actions to refresh, cancel and start payment. The view
 * receives progress, status, message, dialog, route, detail and refuse results, supplies a
 * Context, and can close itself.
 */
package dranonor.travel.driver.module.order.popup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.RefuseOrderEntity;
import dranonor.travel.driver.module.vo.OrderVO;

public interface OrderPopupContract {
    interface View extends IBaseView<Presenter> {

        void showProgress();

        void showStatus(int stage);

        void showMessage(int state, String message);

        void showDialog(int state, String message, boolean cancelable);

        void showStateView(int state, boolean show, boolean cancelable);

        void showToast(String message);

        void showOrderRoute(OrderVO order, LatLng location);

        void showOrderDetail(String orderUuid, OrderVO orderVO, boolean clickable);

        void showRefuseResult(RefuseOrderEntity result);

        /**
         * OrderPopupActivity calls this with true on a back press, so the popup shows a way to
         * close instead of finishing at once.
         */
        void showCloseButton(boolean canclosed);

        void hideProgress();

        void closeView();

        Context getContext();
    }

    interface Presenter extends IBasePresenter {

        LatLng getLocation();

        int getStatus();

        void refreshOrder();

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        boolean isPaid();

        boolean isExpired();

        void cancelOrder();

        void startPay();

        void setPayType(String payType);

        void setPayEnabled(boolean payEnabled);

        void setCancelable(boolean cancelable);

        void setLoading(boolean loading);

        void release();
    }
}
