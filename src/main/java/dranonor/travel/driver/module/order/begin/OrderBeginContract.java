/*
 * Splits the order-begin screen into a View that shows route, distance and time, order details and
 * dialogs and leaves the screen, and a Presenter that holds the order and its UUID, handles load
 * errors and pickup changes, and confirms pickup.
 */
package dranonor.travel.driver.module.order.begin;

import com.amap.api.services.route.DriveRouteResult;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.module.vo.OrderVO;

public interface OrderBeginContract {
  interface View extends IBaseView<Presenter> {
    void navigateToMain(String guestUuid);

    void navigateToBegin(String orderUuid, OrderVO order);

    void showRoute(DriveRouteResult route);

    /**
     * Both values may be null; the fragment then shows "calculating" text for that part.
     */
    void showDistanceTime(Integer distance, Integer duration);

    void showStartDialog();

    void showMessage(String message);

    void resetSlide();

    void showOrder(OrderVO order);
  }

  interface Presenter extends IBasePresenter {
    String getOrderUuid();

    void onLoadError(Throwable throwable);

    void onPickUpChanged(boolean isMapRouteVisible);

    void confirmPickUp();

    OrderVO getOrder();

    //是否匿名打电话
    boolean isAnonymousCall();
  }
}
