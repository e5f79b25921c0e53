/*
 * Pairs a presenter interface, which takes the driver's duty actions (going on duty, handing over
 * a shared car, stopping listening, going off duty) and gives out the current driver and
 * order-listener data, with a view interface whose methods switch the screen between on-duty and
 * off-duty display and raise conflict, area and message dialogs.
 */
package dranonor.travel.driver.module.main.duty;

import android.content.Context;

import java.util.HashMap;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.OrderListenerEntity;
import dranonor.travel.driver.data.entity.RefuseOrderEntity;
import dranonor.travel.driver.module.vo.OrderVO;

public interface DutyContract {
    public interface Presenter extends IBasePresenter {
        void handleCarConflict(String msg);

        void submitDuty(String chooseCarStr, boolean chooseFlag, boolean isOnDuty, Integer mSearChannel, Integer mSearchRange, String chooseServiceStr);

        void updateDutyParams(HashMap<String, String> params);

        void setOnlineFlag(boolean isOnLine);

        void onVisibilityChanged(boolean isVisible);

        void startOnDuty();

        void handOverDuty();

        //点击停止接单
        void offDuty();

        void stopListening();

        OrderListenerEntity getOrderListener();

        DriverEntity getDriver();

        void releaseResources();
    }
    public interface View extends IBaseView<Presenter> {
        void showOnDutyState();

        /**
         * In DutyFragment this dialog offers a confirm button that leads to handOverDuty, unlike
         * showDriverAlreadyOut, which only lets the driver acknowledge the message.
         */
        void showCarInUseConflict(String msg);

        void navigateToOrder(String orderNo, OrderVO orderVo, DriverEntity driver);

        void showChangeOrderDialog(RefuseOrderEntity data);

        void setConnectingState(boolean isOnLine);

        void showOffDutyState();

        void showDriverAlreadyOut(String s);

        void showNotAreaDialog(String data);

        void showCommonDialog(String msg);

        void showMessageDialog(String msg);

        Context getContext();

        // 应用不在前台时返回 true
        boolean isAppForeground();
    }
}
