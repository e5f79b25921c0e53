/*
 * Defines the two sides of the ongoing-order screen as nested interfaces. Presenter takes
 * navigation input such as speed, location fixes and positions, along with order identifiers and
 * driver actions like arriving, finishing, cancelling or calling. It also answers queries about
 * the order, its cost and the current position. View is tied to Presenter through IBaseView's type
 * parameter and offers calls to draw the route, show order, fare and status data, open dialogs and
 * close the screen.
 */
package dranonor.travel.driver.module.order.ongoing;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.OrderCostEntity;
import dranonor.travel.driver.module.vo.AddressVO;
import dranonor.travel.driver.module.vo.OrderVO;

/**
 * Contract between the ongoing-order view and its presenter.
 */
public interface OrderOngoingContract {

    interface Presenter extends IBasePresenter {

        void updateSpeed(double speed);

        void updateNaviLocation(AMapNaviLocation aMapNaviLocation);

        void updateNaviPosition(NaviLatLng currentPosition);

        /**
         * Both ids are boxed Long, so a caller may pass null.
         */
        void setOrderIds(Long orderId, Long driverId);

        void setOrderUuid(String orderUuid);

        void handleError(Throwable throwable);

        void onOrderDetailToggled(boolean hide);

        void setNavigating(boolean isNavigating);

        String getOrderUuid();

        String getOrderNo();

        OrderVO getOrder();

        String getStatusText();

        void startNavigation();

        void finishOrder();

        void arriveAtPickup();

        void cancelOrder();

        void callPassenger();

        AddressVO getDestination();

        LatLng getCurrentLatLng();

        OrderCostEntity getOrderCost();

        void refreshOrder();

        boolean isNavigationActive();

        void loadOrderDetail();

        boolean isArrived();

        boolean isOrderFinished();

        void switchToDetail();

        void refreshMap();
    }

    interface View extends IBaseView<OrderOngoingContract.Presenter> {


        void showLoading();

        void drawRoute(AMapNaviPath path);

        void showAddress(AddressVO address);

        /**
         * Both values are boxed Integer and may arrive as null.
         */
        void showRemainingDistanceAndTime(Integer remainDistance, Integer remainTime);

        /**
         * True while the debug "打断" toggle is on: navigation fixes are then dropped.
         */
        boolean shouldSkipNaviLocation();

        void showMessage(String message);

        void showOrderInfo(String orderNo, OrderVO order);

        void showOrder(OrderVO order);

        void showOrderWithReport(OrderVO order, boolean isReport);

        void showFare(double fare);
        void hideLoading();

        void showOrderStatus(OrderVO order);

        void showNavigationMap();

        void showPassengerInfo(OrderVO order);

        void showOrderCost(OrderVO order);

        void showPickupStep();

        void showDropoffStep();

        void closeView();

        /**
         * Gives the presenter an Android Context without depending on the activity type.
         */
        Context getContext();

        void showCancelDialog();

        /**
         * Lets a presenter check that the view is still usable before calling back into it.
         */
        boolean isViewActive();

        void showSuccess();

        void clearRoute();

        void resetMap();

        void updateMyLocation();

        void finishActivity();
    }
}
