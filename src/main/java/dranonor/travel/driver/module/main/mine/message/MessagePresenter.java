/*
 * Fetches data for the message screen and reports back through its view. Messages load ten per
 * page, with page 0 replacing the list and later pages appended, while currentPage tracks the last
 * page that loaded. Notices are converted into type-6 messages and shown as a full list. Order
 * details and delete-all show a loading view around their requests. The order and notice requests
 * are added to the inherited subscriptions.
 */
package dranonor.travel.driver.module.main.mine.message;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BasePresenter;
import dranonor.travel.driver.data.entity.AndaMessageEntity;
import dranonor.travel.driver.data.entity.NoticeEntity;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.MessageEvent;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.network.RequestError;
import dranonor.travel.utils.RxUtil;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    private static final int PAGE_SIZE = 10;

    MessageContract.View view;
    UserRepository userRepository;
    MessageRepository messageRepository;
    OrderRepository orderRepository;

    /**
     * Updated only after a page loads, so a failed loadMore leaves it unchanged and the next
     * loadMore asks for the same page again.
     */
    int currentPage = 0;

    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository userRepository, MessageRepository messageRepository, OrderRepository orderRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.orderRepository = orderRepository;
    }


    @Override
    public void loadMessages(int page) {
        messageRepository.getAllMessageByPage(page, PAGE_SIZE)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> showLoadingByPage(page))
                .subscribe(messages -> {
                    // Example: with currentPage 2, loadMore requests page 3; on success
                    // currentPage becomes 3 and the rows are appended, while refresh requests page
                    // 0, resets currentPage to 0 and replaces the rows.
                    currentPage = page;
                    if (currentPage <= 0) {
                        view.showMessages(messages);
                    } else {
                        view.appendMessages(messages);
                    }
                }, this::handleLoadError);
    }

    /**
     * Called from doAfterTerminate, so it runs after both success and error and the matching
     * indicator stops; page 0 and below count as a refresh.
     */
    private void showLoadingByPage(int page) {
        if (page <= 0) {
            view.stopRefreshing();
        } else {
            view.stopLoadingMore();
        }
    }

    private void handleLoadError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    /**
     * Public but not on the contract; the activity calls it for pull to refresh and on selecting
     * the message tab.
     */
    public void refresh() {
        loadMessages(0);
    }

    public void loadMore() {
        loadMessages(currentPage + 1);
    }

    @Override
    public void deleteAllMessages() {
        messageRepository.deleteAllMessage()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showDeleteLoading)
                .doAfterTerminate(this::hideDeleteLoading)
                .subscribe(this::onDeleteSuccess, this::handleDeleteError);
    }

    private void showDeleteLoading() {
        view.showLoadingView(true);
    }

    private void hideDeleteLoading() {
        view.hideLoadingView();
    }

    private void onDeleteSuccess(Integer count) {
        view.onMessagesDeleted();

        // Posts a MessageEvent built with 2 to the default EventBus, after the view has been told
        // of the deletion.
        EventBus.getDefault().post(new MessageEvent(2));
    }

    private void handleDeleteError(Throwable throwable) {
        // A RequestError passes its own return code and message to the view; any other failure
        // goes through the shared network error handler.
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            view.showError(error.getReturnCode(), error.getMessage());
        } else {
            showNetworkError2(throwable, R.string.network_error, view, userRepository);
        }
    }

    @Override
    public void loadOrderDetail(String orderId) {
        // The order is mapped to an OrderVO before the schedulers are applied, so the view
        // receives the converted object.
        subscriptions.add(orderRepository.reqOrderDetail(orderId, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showOrderLoading)
                .doAfterTerminate(this::hideOrderLoading)
                .subscribe(this::showOrderDetail, this::handleOrderError));
    }

    private void showOrderLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideOrderLoading() {
        view.hideLoadingView();
    }

    private void showOrderDetail(OrderVO orderVO) {
        view.showOrderDetail(orderVO);
    }

    private void handleOrderError(Throwable throwable) {
        showNetworkError2(throwable, R.string.network_error, view, userRepository);
    }

    @Override
    public void loadNotices() {
        subscriptions.add(userRepository.getNoticeList("")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showNoticeLoading)
                .doAfterTerminate(this::hideNoticeLoading)
                .subscribe(new Action1<List<NoticeEntity>>() {
                    @Override
                    public void call(List<NoticeEntity> andaNotices) {
                        List<AndaMessageEntity> messages = new ArrayList<>();
                        // Each notice becomes one type-6 message, with its create time as push
                        // time and its href as link; the link decides how the activity opens it on
                        // tap.
                        for (int i = 0; i < andaNotices.size(); i++) {
                            AndaMessageEntity message = new AndaMessageEntity();
                            message.setPushTime(andaNotices.get(i).getCreateTime());
                            message.setTitle(andaNotices.get(i).getTitle());
                            message.setContent(andaNotices.get(i).getContent());
                            message.setLinkUrl(andaNotices.get(i).getHref());
                            message.setType(6);

                            messages.add(message);
                        }
                        // The converted list replaces whatever rows the adapter held, including
                        // messages from the other tab.
                        view.showMessages(messages);
                    }
                }, MessagePresenter::ignoreError)
        );
    }

    private void showNoticeLoading() {
        view.showLoadingViewWithDelay(true);
    }

    private void hideNoticeLoading() {
        view.hideLoadingView();
    }

    /**
     * Used as the notice error handler: a failed notice load tells the view nothing and leaves the
     * list as it was, though doAfterTerminate still hides the loading view.
     */
    private static void ignoreError(Throwable throwable) {}
}
