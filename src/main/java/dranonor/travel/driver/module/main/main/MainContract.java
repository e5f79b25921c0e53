/*
 * Defines both sides of a screen contract. View has display methods for notices, dispatch text,
 * orders, tags, online status, badges, messages, waiting orders, an upgrade dialog and toasts.
 * Presenter has actions such as going online or offline, accepting or rejecting an order by id,
 * loading messages and the home page, checking for an upgrade and uploading location. Both nested
 * interfaces are package-private, so only types in this package can implement or name them.
 */
package dranonor.travel.driver.module.main.main;

import android.content.Context;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.UpgradeEntity;
import dranonor.travel.driver.data.entity.WatiOrderEntity;
import dranonor.travel.driver.module.vo.DispatchVO;
import dranonor.travel.driver.module.vo.HomePageVO;
import dranonor.travel.driver.module.vo.OrderVO;

public class MainContract {

    interface View extends IBaseView<Presenter> {

        void showNotice(String notice);

        void showDispatch(String desc);

        void showOrder(OrderVO order);

        void showTags(List<String> tags);

        void setOnlineStatus(boolean isOnline);

        void showError(String error);

        /**
         * count is a boxed Integer, so callers may pass null, and implementations must check it
         * before unboxing.
         */
        void showBadge(String type, Integer count);

        void showMessages(List<AndaMessageEntity> messages);

        void clearOrders();

        void showUpgradeDialog(UpgradeEntity upgrade);

        void showWaitingOrders(List<WatiOrderEntity> orders);

        void showMessage(AndaMessageEntity msg);

        Context getContext();

        void showToast(String message);

        void showHomePage(HomePageVO homePageVO);

        void showOrderStatus(String status);

        void showMessageDetail(AndaMessageEntity message);

        void clearOrderList();

        void stopRefreshing();
    }

    interface Presenter extends IBasePresenter {
        void destroy();

        void refreshData();

        void goOnline();

        void goOffline();

        void acceptOrder(String id);

        void rejectOrder(String id);

        void loadMessages();

        void queryOrder(String orderId);

        void loadHomePage();

        void markMessagesRead();

        void loadWaitingOrders();

        void checkUpgrade();

        void handleMessage(AndaMessageEntity msg);

        void replyMessage(String chainId, AndaMessageEntity msg);

        void onResume();

        void onPause();

        void uploadLocation();

        DispatchVO getCurrentDispatch();
    }
}
