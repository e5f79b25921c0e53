/*
 * Defines the message screen's two sides. The presenter loads paged messages, notices and order
 * details and deletes all messages. The view replaces or appends rows, stops the refresh and
 * load-more indicators, reports errors and deletions, and routes row taps and order details.
 */
package dranonor.travel.driver.module.main.mine.message;

import java.util.List;

import dranonor.travel.driver.common.impl.IBasePresenter;
import dranonor.travel.driver.common.impl.IBaseView;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.module.vo.OrderVO;

public interface MessageContract {
    interface Presenter extends IBasePresenter {

        /**
         * Page 0 gives a fresh list that replaces the rows; higher pages are appended.
         */
        void loadMessages(int page);

        void loadOrderDetail(String orderId);

        void deleteAllMessages();

        void loadNotices();
    }

    interface View extends IBaseView<Presenter> {

        void showMessages(List<AndaMessageEntity> messages);

        void appendMessages(List<AndaMessageEntity> messages);

        void showError(int returnCode, String message);

        void stopRefreshing();

        void stopLoadingMore();

        void onMessagesDeleted();

        void handleMessageClick(AndaMessageEntity message);

        void showOrderDetail(OrderVO order);
    }
}
