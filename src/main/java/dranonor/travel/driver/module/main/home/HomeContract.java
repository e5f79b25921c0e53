/*
 * Defines the two sides of the home screen's view-presenter pair. The view side offers display
 * callbacks for loading and refresh state, messages, unread badges, upgrades, the home page,
 * orders, dispatch and notices. The presenter side offers the actions the view can trigger, such
 * as loading, refreshing, reading messages, handling orders, starting or stopping duty and
 * checking for upgrades.
 */
package dranonor.travel.driver.module.main.home;

import android.content.Context;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.module.vo.DispatchVO;
import dranonor.travel.driver.module.vo.HomePageVO;
import dranonor.travel.driver.module.vo.OrderVO;

public interface HomeContract {

    interface View extends IBaseView<Presenter>{

        Context getContext();

        void setLoadingVisible(boolean isShow);

        void setRefreshing(boolean isShow);

        void showToast(String message);

        void showError(String message);

        void showNewMessage(AndaMessageEntity entity);


        /**
         * Receives both a text and a separate Integer count, so the count may be null.
         */
        void showBadge(String message,Integer unreadCount);

        void showEmpty();

        void showInfo(String info,String imgPath);

        void showMessages(List<AndaMessageEntity> list);

        void showMessage(AndaMessageEntity entity);

        void showUpgrade(UpgradeEntity entity);

        void showHomePage(HomePageVO pageVO);

        void hideLoading();

        void dismissDialog();

        void showOrder(OrderVO order);

        void showStatus(String status);

        void showDispatch(String dispatchId);

        void showNotice(String noticeInfo);





    }
    interface Presenter extends IBasePresenter{

        void refresh();

        void readMessage(AndaMessageEntity entity);

        void acceptOrder(String id);

        void rejectOrder(String id);

        void cancelOrder(String id);

        void startDuty();

        void stopDuty();

        /**
         * The only presenter method with a return value; every other presenter method here is
         * void.
         */
        DispatchVO getCurrentDispatch();

        void loadHomePage();

        void loadMessages();

        void loadUnread();

        void clearUnread();

        /**
         * Takes a url alongside the message entity rather than reading it from the entity.
         */
        void handleMessage(String url,AndaMessageEntity andaMessageEntity);

        void checkUpgrade();



    }
}
